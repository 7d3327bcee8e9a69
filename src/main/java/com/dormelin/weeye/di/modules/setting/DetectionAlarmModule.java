package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.DetectionAlarmContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that DetectionAlarmContract.View can be injected.
 */
@dagger.Module
public class DetectionAlarmModule {

    DetectionAlarmContract.View view;

    public DetectionAlarmModule(DetectionAlarmContract.View view) {
        this.view = view;
    }

    @Provides
    public DetectionAlarmContract.View provideView() {
        return view;
    }
}
