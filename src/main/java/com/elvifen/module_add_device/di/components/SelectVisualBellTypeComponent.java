package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.SelectVisualBellTypeModule;
import com.elvifen.module_add_device.view.SelectVisualBellTypeActivity;

import dagger.Component;

/**
 * Only SelectVisualBellTypeModule feeds this graph, so the activity's presenter depends on that module
 * alone.
 */
@Component(modules = SelectVisualBellTypeModule.class)
public interface SelectVisualBellTypeComponent {

    void inject(SelectVisualBellTypeActivity activity);

}
