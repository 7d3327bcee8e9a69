/*
 * Calling inject with a DecibelAlarmActivity fills its @Inject members from the bindings declared
 * in DecibelAlarmModule.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.DecibelAlarmModule;
import com.dormelin.weeye.view.activity.setting.DecibelAlarmActivity;

import dagger.Component;

/**
 * Dagger component built from DecibelAlarmModule.
 */
@Component(modules = DecibelAlarmModule.class)
public interface DecibelAlarmComponent {
    void inject(DecibelAlarmActivity activity);
}
