package com.dormelin.weeye.di.modules.setting.ixnelix;

import com.dormelin.weeye.presenter.setting.ixnelix.WakeUpTimeContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that WakeUpTimeContract.View can be injected.
 */
@dagger.Module
public class WakeUpTimeModule {

    WakeUpTimeContract.View view;

    public WakeUpTimeModule(WakeUpTimeContract.View view) {
        this.view = view;
    }

    @Provides
    public WakeUpTimeContract.View provideView() {
        return view;
    }
}
