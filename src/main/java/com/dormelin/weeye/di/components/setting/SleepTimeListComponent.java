/*
 * Calling inject on a SleepTimeListActivity fills its @Inject members with the objects that
 * SleepTimeListModule's bindings provide.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.SleepTimeListModule;
import com.dormelin.weeye.view.activity.setting.SleepTimeListActivity;

import dagger.Component;

/**
 * Dagger component built from SleepTimeListModule.
 */
@Component(modules = SleepTimeListModule.class)
public interface SleepTimeListComponent {
    void inject(SleepTimeListActivity sleepTimeListActivity);
}
