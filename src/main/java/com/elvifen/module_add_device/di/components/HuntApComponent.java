/*
 * Dagger component for HuntApActivity listing RouterWiFiModule; DaggerHuntApComponent implements
 * it and can be created without supplying that module.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.RouterWiFiModule;
import com.elvifen.module_add_device.view.hunt.HuntApActivity;

import dagger.Component;

@Component(modules = RouterWiFiModule.class)
public interface HuntApComponent {
    void inject(HuntApActivity activity);
}
