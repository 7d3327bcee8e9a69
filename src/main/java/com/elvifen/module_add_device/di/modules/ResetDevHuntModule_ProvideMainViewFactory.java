/*
 * Supplies Dagger with the ResetDeviceContract.View held by one ResetDevHuntModule. This is the
 * same view type that ResetDeviceModule provides.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.ResetDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ResetDevHuntModule's view; every get() reads the module again, and a null view
 * throws at once.
 */
public final class ResetDevHuntModule_ProvideMainViewFactory implements Factory<ResetDeviceContract.View>{
    private final ResetDevHuntModule module;

    public ResetDevHuntModule_ProvideMainViewFactory(ResetDevHuntModule module) {
        this.module = module;
    }

    @Override
    public ResetDeviceContract.View get() {
        return provideMainView(module);
    }

    /**
     * Makes a new factory per call; factories over one module share its one final view.
     */
    public static ResetDevHuntModule_ProvideMainViewFactory create(ResetDevHuntModule module) {
        return new ResetDevHuntModule_ProvideMainViewFactory(module);
    }

    /**
     * Works without a factory; a null view raises NullPointerException instead of being returned.
     */
    public static ResetDeviceContract.View provideMainView(ResetDevHuntModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
