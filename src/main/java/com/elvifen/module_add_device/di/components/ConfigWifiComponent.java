/*
 * Dagger component through which ConfigWifiActivity receives members from the graph built on
 * ConfigWifiModule.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.ConfigWifiModule;
import com.elvifen.module_add_device.view.ConfigWifiActivity;

import dagger.Component;

@Component(modules = ConfigWifiModule.class)
public interface ConfigWifiComponent {

    void inject(ConfigWifiActivity activity);

}
