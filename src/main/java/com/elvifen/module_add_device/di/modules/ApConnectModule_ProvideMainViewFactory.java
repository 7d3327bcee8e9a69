/*
 * Supplies Dagger with the view held by one ApConnectModule, through the module's provideMainView
 * and a null check.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.ApConnectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApConnectModule's view; every get() reads the module again, and a null view
 * throws at once.
 */
public final class ApConnectModule_ProvideMainViewFactory implements Factory<ApConnectContract.View>{
    private final ApConnectModule module;

    public ApConnectModule_ProvideMainViewFactory(ApConnectModule module) {
        this.module = module;
    }

    @Override
    public ApConnectContract.View get() {
        return provideMainView(module);
    }

    /**
     * Makes a new factory per call; factories over one module share its one final view.
     */
    public static ApConnectModule_ProvideMainViewFactory create(ApConnectModule module) {
        return new ApConnectModule_ProvideMainViewFactory(module);
    }

    /**
     * Works without a factory; a null view raises NullPointerException instead of being returned.
     */
    public static ApConnectContract.View provideMainView(ApConnectModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
