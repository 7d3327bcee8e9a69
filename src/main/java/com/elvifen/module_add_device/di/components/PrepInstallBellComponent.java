package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.PrepInstallBellModule;
import com.elvifen.module_add_device.view.PrepInstallBellActivity;

import dagger.Component;

/**
 * Only PrepInstallBellModule feeds this graph, so the activity's presenter depends on that module
 * alone.
 */
@Component(modules = PrepInstallBellModule.class)
public interface PrepInstallBellComponent {

    void inject(PrepInstallBellActivity activity);

}
