package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.ResetDeviceModule;
import com.elvifen.module_add_device.view.ResetDeviceActivity;

import dagger.Component;

/**
 * Only ResetDeviceModule feeds this graph, so the activity's presenter depends on that module
 * alone.
 */
@Component(modules = ResetDeviceModule.class)
public interface ResetDeviceComponent {

    void inject(ResetDeviceActivity activity);

}
