/*
 * inject fills UpdateDeviceActivity's @Inject members from UpdateDeviceModule, with no objects
 * shared between separate inject calls.
 */
package com.dormelin.weeye.di.components.setting;

import com.dormelin.weeye.di.modules.setting.UpdateDeviceModule;
import com.dormelin.weeye.view.activity.setting.UpdateDeviceActivity;

import dagger.Component;

/**
 * Dagger component built from UpdateDeviceModule.
 */
@Component(modules = UpdateDeviceModule.class)
public interface UpdateDeviceComponent {
    void inject(UpdateDeviceActivity updateDeviceActivity);
}
