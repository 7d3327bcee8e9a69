/*
 * Dagger component stating that AddNvrResultActivity gets its members from the graph configured by
 * AddNvrResultModule.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.AddNvrResultModule;
import com.elvifen.module_add_device.view.AddNvrResultActivity;

import dagger.Component;

@Component(modules = AddNvrResultModule.class)
public interface AddNvrResultComponent {

    void inject(AddNvrResultActivity activity);

}
