/*
 * Supplies Dagger with the view held by one GuideInstallBellModule, passing the module's
 * provideMainView result through a null check.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.GuideInstallBellContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for GuideInstallBellModule's view; every get() reads the module again, and a null view
 * throws at once.
 */
public final class GuideInstallBellModule_ProvideMainViewFactory implements Factory<GuideInstallBellContract.View>{
    private final GuideInstallBellModule module;

    public GuideInstallBellModule_ProvideMainViewFactory(GuideInstallBellModule module) {
        this.module = module;
    }

    @Override
    public GuideInstallBellContract.View get() {
        return provideMainView(module);
    }

    /**
     * Makes a new factory per call; factories over one module still share its single final view.
     */
    public static GuideInstallBellModule_ProvideMainViewFactory create(GuideInstallBellModule module) {
        return new GuideInstallBellModule_ProvideMainViewFactory(module);
    }

    /**
     * Works without a factory instance; a null view raises NullPointerException instead of being
     * returned.
     */
    public static GuideInstallBellContract.View provideMainView(GuideInstallBellModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
