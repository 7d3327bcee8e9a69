package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.ResetDevHuntModule;
import com.elvifen.module_add_device.view.ResetDevHuntActivity;

import dagger.Component;

/**
 * Only ResetDevHuntModule feeds this graph, so the activity's presenter depends on that module
 * alone.
 */
@Component(modules = ResetDevHuntModule.class)
public interface ResetDevHuntComponent {

    void inject(ResetDevHuntActivity activity);

}
