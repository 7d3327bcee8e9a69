package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.SearchDeviceModule;
import com.elvifen.module_add_device.view.SearchDeviceActivity;

import dagger.Component;

/**
 * Only SearchDeviceModule feeds this graph, so the activity's presenter depends on that module
 * alone.
 */
@Component(modules = SearchDeviceModule.class)
public interface SearchDeviceComponent {

    void inject(SearchDeviceActivity activity);

}
