/*
 * inject supplies DetectionAlarmActivity's @Inject members from DetectionAlarmModule, creating
 * fresh objects each time, since no scope is declared.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DetectionAlarmModule;
import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity;

import dagger.Component;

/**
 * Dagger component built from DetectionAlarmModule.
 */
@Component(modules = DetectionAlarmModule.class)
public interface DetectionAlarmComponent {
    void inject(DetectionAlarmActivity activity);
}
