package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SdCardContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that SdCardContract.View can be injected.
 */
@dagger.Module
public class SdCardModule {

    SdCardContract.View view;

    public SdCardModule(SdCardContract.View view) {
        this.view = view;
    }

    @Provides
    public SdCardContract.View ProvideView() {
        return view;
    }
}
