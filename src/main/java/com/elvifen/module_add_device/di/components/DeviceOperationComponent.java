/*
 * Dagger component for DeviceOperationActivity using DeviceOperationModule; its generated
 * implementation fills the activity's injected members when inject is called.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.DeviceOperationModule;
import com.elvifen.module_add_device.view.DeviceOperationActivity;

import dagger.Component;

@Component(modules = DeviceOperationModule.class)
public interface DeviceOperationComponent {
    void inject(DeviceOperationActivity activity);
}
