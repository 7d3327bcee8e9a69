/*
 * inject fills SleepTimeAddActivity's @Inject members from SleepTimeAddModule; each call builds
 * new objects, because the component is unscoped.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.SleepTimeAddModule;
import com.dormelin.weeye.view.activity.setting.SleepTimeAddActivity;

import dagger.Component;

/**
 * Dagger component built from SleepTimeAddModule.
 */
@Component(modules = SleepTimeAddModule.class)
public interface SleepTimeAddComponent {
    void inject(SleepTimeAddActivity sleepTimeAddActivity);
}
