package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.WirelessChimeSettingContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that WirelessChimeSettingContract.View can be injected.
 */
@dagger.Module
public class WirelessChimeSettingModule {

    WirelessChimeSettingContract.View view;

    public WirelessChimeSettingModule(WirelessChimeSettingContract.View view) {
        this.view = view;
    }

    @Provides
    public WirelessChimeSettingContract.View provideView() {
        return view;
    }
}
