package com.dormelin.weeye.di.modules.setting.ixnelix;

import com.dormelin.weeye.presenter.setting.ixnelix.IxneLixSettingContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that IxneLixSettingContract.View can be injected.
 */
@dagger.Module
public class IxneLixSettingModule {

    IxneLixSettingContract.View view;

    public IxneLixSettingModule(IxneLixSettingContract.View view) {
        this.view = view;
    }

    @Provides
    public IxneLixSettingContract.View provideView() {
        return view;
    }
}
