/*
 * Supplies Dagger with the view held by one AddSeriesTypeModule, passing the module's
 * provideMainView result through a null check.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.AddSeriesTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AddSeriesTypeModule's view; every get() reads the module again, and a null view
 * throws at once.
 */
public final class AddSeriesTypeModule_ProvideMainViewFactory implements Factory<AddSeriesTypeContract.View>{
    private final AddSeriesTypeModule module;

    public AddSeriesTypeModule_ProvideMainViewFactory(AddSeriesTypeModule module) {
        this.module = module;
    }

    @Override
    public AddSeriesTypeContract.View get() {
        return provideMainView(module);
    }

    /**
     * Makes a new factory per call; factories over one module still share its single final view.
     */
    public static AddSeriesTypeModule_ProvideMainViewFactory create(AddSeriesTypeModule module) {
        return new AddSeriesTypeModule_ProvideMainViewFactory(module);
    }

    /**
     * Works without a factory; a null view raises NullPointerException instead of being returned.
     */
    public static AddSeriesTypeContract.View provideMainView(AddSeriesTypeModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
