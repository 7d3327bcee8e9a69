/*
 * Dagger component for DoneInstallBellActivity using DoneInstallBellModule; its generated
 * implementation fills the activity's injected members when inject is called.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.DoneInstallBellModule;
import com.elvifen.module_add_device.view.DoneInstallBellActivity;

import dagger.Component;

@Component(modules = DoneInstallBellModule.class)
public interface DoneInstallBellComponent {
    void inject(DoneInstallBellActivity activity);
}
