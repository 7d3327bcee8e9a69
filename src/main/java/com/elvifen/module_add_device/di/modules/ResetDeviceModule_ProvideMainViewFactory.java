/*
 * Supplies Dagger with the view held by one ResetDeviceModule, passing the module's
 * provideMainView result through a null check.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.ResetDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ResetDeviceModule's view; every get() reads the module again, and a null view
 * throws at once.
 */
public final class ResetDeviceModule_ProvideMainViewFactory implements Factory<ResetDeviceContract.View>{
    private final ResetDeviceModule module;

    public ResetDeviceModule_ProvideMainViewFactory(ResetDeviceModule module) {
        this.module = module;
    }

    @Override
    public ResetDeviceContract.View get() {
        return provideMainView(module);
    }

    /**
     * Makes a new factory per call; factories over one module share its one final view.
     */
    public static ResetDeviceModule_ProvideMainViewFactory create(ResetDeviceModule module) {
        return new ResetDeviceModule_ProvideMainViewFactory(module);
    }

    /**
     * Works without a factory; a null view raises NullPointerException instead of being returned.
     */
    public static ResetDeviceContract.View provideMainView(ResetDeviceModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
