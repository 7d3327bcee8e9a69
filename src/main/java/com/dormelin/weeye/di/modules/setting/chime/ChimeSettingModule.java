package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeSettingContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that ChimeSettingContract.View can be injected.
 */
@dagger.Module
public class ChimeSettingModule {

    ChimeSettingContract.View view;

    public ChimeSettingModule(ChimeSettingContract.View view) {
        this.view = view;
    }

    @Provides
    public ChimeSettingContract.View provideView() {
        return view;
    }
}
