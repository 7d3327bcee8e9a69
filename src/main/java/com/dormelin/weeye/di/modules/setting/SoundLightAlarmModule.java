package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.SoundLightAlarmContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that SoundLightAlarmContract.View can be injected.
 */
@dagger.Module
public class SoundLightAlarmModule {

    SoundLightAlarmContract.View view;

    public SoundLightAlarmModule(SoundLightAlarmContract.View view) {
        this.view = view;
    }

    @Provides
    public SoundLightAlarmContract.View provideView() {
        return view;
    }
}
