package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.WifiSleepContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that WifiSleepContract.View can be injected.
 */
@dagger.Module
public class WifiSleepModule {

    WifiSleepContract.View view;

    public WifiSleepModule(WifiSleepContract.View view) {
        this.view = view;
    }

    @Provides
    public WifiSleepContract.View provideView() {
        return view;
    }
}
