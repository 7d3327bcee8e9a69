package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.PowerOnContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for PowerOnModule's view; every get() reads the module again, and a null view
 * throws at once.
 */
public final class PowerOnModule_ProvideMainViewFactory implements Factory<PowerOnContract.View>{
    private final PowerOnModule module;

    public PowerOnModule_ProvideMainViewFactory(PowerOnModule module) {
        this.module = module;
    }

    @Override
    public PowerOnContract.View get() {
        return provideMainView(module);
    }

    public static PowerOnModule_ProvideMainViewFactory create(PowerOnModule module) {
        return new PowerOnModule_ProvideMainViewFactory(module);
    }

    public static PowerOnContract.View provideMainView(PowerOnModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
