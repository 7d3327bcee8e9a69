/*
 * Supplies Dagger with the view held by one DoneInstallBellModule, passing the module's
 * provideMainView result through a null check.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.DoneInstallBellContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DoneInstallBellModule's view; every get() reads the module again, and a null view
 * throws at once.
 */
public final class DoneInstallBellModule_ProvideMainViewFactory implements Factory<DoneInstallBellContract.View>{
    private final DoneInstallBellModule module;

    public DoneInstallBellModule_ProvideMainViewFactory(DoneInstallBellModule module) {
        this.module = module;
    }

    @Override
    public DoneInstallBellContract.View get() {
        return provideMainView(module);
    }

    /**
     * Makes a new factory per call; factories over one module still share its single final view.
     */
    public static DoneInstallBellModule_ProvideMainViewFactory create(DoneInstallBellModule module) {
        return new DoneInstallBellModule_ProvideMainViewFactory(module);
    }

    /**
     * Works without a factory; a null view raises NullPointerException instead of being returned.
     */
    public static DoneInstallBellContract.View provideMainView(DoneInstallBellModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
