package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SleepTimeAddContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that SleepTimeAddContract.View can be injected.
 */
@dagger.Module
public class SleepTimeAddModule {

    SleepTimeAddContract.View view;

    public SleepTimeAddModule(SleepTimeAddContract.View view) {
        this.view = view;
    }

    @Provides
    public SleepTimeAddContract.View provideView() {
        return view;
    }
}
