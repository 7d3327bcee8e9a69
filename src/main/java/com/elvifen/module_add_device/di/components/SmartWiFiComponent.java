package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.SmartWiFiModule;
import com.elvifen.module_add_device.view.SmartWiFiActivity;

import dagger.Component;

/**
 * Only SmartWiFiModule feeds this graph, so the activity's presenter depends on that module
 * alone.
 */
@Component(modules = SmartWiFiModule.class)
public interface SmartWiFiComponent {

    void inject(SmartWiFiActivity activity);

}
