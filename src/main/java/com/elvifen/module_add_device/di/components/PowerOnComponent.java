package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.PowerOnModule;
import com.elvifen.module_add_device.view.PowerOnActivity;

import dagger.Component;

/**
 * Only PowerOnModule feeds this graph, so the activity's presenter depends on that module
 * alone.
 */
@Component(modules = PowerOnModule.class)
public interface PowerOnComponent {

    void inject(PowerOnActivity activity);

}
