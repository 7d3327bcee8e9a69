/*
 * Dagger component through which ApConnectActivity receives members from the graph built on
 * ApConnectModule.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.ApConnectModule;
import com.elvifen.module_add_device.view.ApConnectActivity;

import dagger.Component;

@Component(modules = ApConnectModule.class)
public interface ApConnectComponent {

    void inject(ApConnectActivity activity);

}
