/*
 * Supplies Dagger with the view held by one LightDistributionModule, passing the module's
 * provideMainView result through a null check.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.LightDistributionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for LightDistributionModule's view; every get() reads the module again, and a null view
 * throws at once.
 */
public final class LightDistributionModule_ProvideMainViewFactory implements Factory<LightDistributionContract.View>{
    private final LightDistributionModule module;

    public LightDistributionModule_ProvideMainViewFactory(LightDistributionModule module) {
        this.module = module;
    }

    @Override
    public LightDistributionContract.View get() {
        return provideMainView(module);
    }

    /**
     * Makes a new factory per call; factories over one module still share its single final view.
     */
    public static LightDistributionModule_ProvideMainViewFactory create(LightDistributionModule module) {
        return new LightDistributionModule_ProvideMainViewFactory(module);
    }

    /**
     * Works without a factory instance; a null view raises NullPointerException instead of being
     * returned.
     */
    public static LightDistributionContract.View provideMainView(LightDistributionModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
