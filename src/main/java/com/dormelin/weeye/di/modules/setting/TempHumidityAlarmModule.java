/*
 * Dagger module that keeps the TempHumidityAlarmContract.View handed to its constructor and
 * supplies it on request.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.TempHumidityAlarmContract;

import dagger.Provides;

@dagger.Module
public class TempHumidityAlarmModule {
    private TempHumidityAlarmContract.View view;

    public TempHumidityAlarmModule(TempHumidityAlarmContract.View view) {
        this.view = view;
    }

    /**
     * Same instance on every call.
     */
    @Provides
    public TempHumidityAlarmContract.View provideView() {
        return view;
    }
}
