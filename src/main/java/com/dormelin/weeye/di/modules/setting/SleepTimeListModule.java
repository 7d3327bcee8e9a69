package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SleepTimeListContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that SleepTimeListContract.View can be injected.
 */
@dagger.Module
public class SleepTimeListModule {

    SleepTimeListContract.View view;

    public SleepTimeListModule(SleepTimeListContract.View view) {
        this.view = view;
    }

    @Provides
    public SleepTimeListContract.View provideView() {
        return view;
    }
}
