/*
 * inject takes a BatteryLockActivity and fills its @Inject members with objects provided through
 * BatteryLockModule's bindings.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.BatteryLockModule;
import com.dormelin.weeye.view.activity.setting.BatteryLockActivity;

import dagger.Component;

/**
 * Dagger component built from BatteryLockModule.
 */
@Component(modules = BatteryLockModule.class)
public interface BatteryLockComponent {
    void inject(BatteryLockActivity activity);
}
