package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.RouterWiFiModule;
import com.elvifen.module_add_device.view.RouterWiFiActivity;

import dagger.Component;

/**
 * Only RouterWiFiModule feeds this graph, so the activity's presenter depends on that module
 * alone.
 */
@Component(modules = RouterWiFiModule.class)
public interface RouterWiFiComponent {

    void inject(RouterWiFiActivity activity);

}
