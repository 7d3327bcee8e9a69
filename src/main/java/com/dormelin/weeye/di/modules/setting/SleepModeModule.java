package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SleepModeContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that SleepModeContract.View can be injected.
 */
@dagger.Module
public class SleepModeModule {

    SleepModeContract.View view;

    public SleepModeModule(SleepModeContract.View view) {
        this.view = view;
    }

    @Provides
    public SleepModeContract.View provideView() {
        return view;
    }
}
