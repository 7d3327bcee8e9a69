/*
 * Dagger component for GuideInstallBellActivity using GuideInstallBellModule;
 * DaggerGuideInstallBellComponent implements inject by supplying the activity's presenter.
 */
package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.GuideInstallBellModule;
import com.elvifen.module_add_device.view.GuideInstallBellActivity;

import dagger.Component;

@Component(modules = GuideInstallBellModule.class)
public interface GuideInstallBellComponent {
    void inject(GuideInstallBellActivity activity);
}
