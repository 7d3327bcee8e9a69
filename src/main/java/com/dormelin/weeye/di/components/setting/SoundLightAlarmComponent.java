/*
 * inject supplies SoundLightAlarmActivity's @Inject members from SoundLightAlarmModule. No scope
 * is declared, so every request yields a new object.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.SoundLightAlarmModule;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmActivity;

import dagger.Component;

/**
 * Dagger component built from SoundLightAlarmModule.
 */
@Component(modules = SoundLightAlarmModule.class)
public interface SoundLightAlarmComponent {
    void inject(SoundLightAlarmActivity soundLightAlarmActivity);
}
