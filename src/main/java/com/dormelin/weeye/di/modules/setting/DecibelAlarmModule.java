package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DecibelAlarmContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that DecibelAlarmContract.View can be injected.
 */
@dagger.Module
public class DecibelAlarmModule {

    DecibelAlarmContract.View view;

    public DecibelAlarmModule(DecibelAlarmContract.View view) {
        this.view = view;
    }

    @Provides
    public DecibelAlarmContract.View provideView() {
        return view;
    }
}
