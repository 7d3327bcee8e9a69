/*
 * Dagger component for LightDistributionActivity using LightDistributionModule;
 * DaggerLightDistributionComponent implements inject by giving the activity a new presenter.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.LightDistributionModule;
import com.elvifen.module_add_device.view.LightDistributionActivity;

import dagger.Component;

@Component(modules = LightDistributionModule.class)
public interface LightDistributionComponent {
    void inject(LightDistributionActivity activity);
}
