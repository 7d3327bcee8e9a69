/*
 * Supplies Dagger with the view held by one PrepInstallBellModule, passing the module's
 * provideMainView result through a null check.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.PrepInstallBellContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for PrepInstallBellModule's view; every get() reads the module again, and a null view
 * throws at once.
 */
public final class PrepInstallBellModule_ProvideMainViewFactory implements Factory<PrepInstallBellContract.View>{
    private final PrepInstallBellModule module;

    public PrepInstallBellModule_ProvideMainViewFactory(PrepInstallBellModule module) {
        this.module = module;
    }

    @Override
    public PrepInstallBellContract.View get() {
        return provideMainView(module);
    }

    /**
     * Makes a new factory per call; factories over one module still share its single final view.
     */
    public static PrepInstallBellModule_ProvideMainViewFactory create(PrepInstallBellModule module) {
        return new PrepInstallBellModule_ProvideMainViewFactory(module);
    }

    /**
     * Works without a factory; a null view raises NullPointerException instead of being returned.
     */
    public static PrepInstallBellContract.View provideMainView(PrepInstallBellModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
