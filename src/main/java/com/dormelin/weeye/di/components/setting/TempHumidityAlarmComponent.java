/*
 * Contract that DaggerTempHumidityAlarmComponent fulfils: TempHumidityAlarmModule is its only
 * module, and inject supplies TempHumidityAlarmActivity's presenter.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.TempHumidityAlarmModule;
import com.dormelin.weeye.view.activity.setting.TempHumidityAlarmActivity;

import dagger.Component;

@Component(modules = TempHumidityAlarmModule.class)
public interface TempHumidityAlarmComponent {
    void inject(TempHumidityAlarmActivity tempHumidityAlarmActivity);
}
