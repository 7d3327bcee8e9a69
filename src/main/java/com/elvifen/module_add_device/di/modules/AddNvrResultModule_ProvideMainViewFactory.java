/*
 * Supplies Dagger with the view held by one AddNvrResultModule, through the module's
 * provideMainView and a null check.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.AddNvrResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AddNvrResultModule's view; every get() reads the module again, and a null view
 * throws at once.
 */
public final class AddNvrResultModule_ProvideMainViewFactory implements Factory<AddNvrResultContract.View>{
    private final AddNvrResultModule module;

    public AddNvrResultModule_ProvideMainViewFactory(AddNvrResultModule module) {
        this.module = module;
    }

    @Override
    public AddNvrResultContract.View get() {
        return provideMainView(module);
    }

    /**
     * Makes a new factory per call; factories over one module still share its single final view.
     */
    public static AddNvrResultModule_ProvideMainViewFactory create(AddNvrResultModule module) {
        return new AddNvrResultModule_ProvideMainViewFactory(module);
    }

    /**
     * Works without a factory; a null view raises NullPointerException instead of being returned.
     */
    public static AddNvrResultContract.View provideMainView(AddNvrResultModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
