/*
 * Supplies Dagger with the view held by one ConfigWifiModule, through the module's provideMainView
 * and a null check.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.ConfigWifiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ConfigWifiModule's view; every get() reads the module again, and a null view
 * throws at once.
 */
public final class ConfigWifiModule_ProvideMainViewFactory implements Factory<ConfigWifiContract.View>{
    private final ConfigWifiModule module;

    public ConfigWifiModule_ProvideMainViewFactory(ConfigWifiModule module) {
        this.module = module;
    }

    @Override
    public ConfigWifiContract.View get() {
        return provideMainView(module);
    }

    /**
     * Makes a new factory per call; factories over one module share its one final view.
     */
    public static ConfigWifiModule_ProvideMainViewFactory create(ConfigWifiModule module) {
        return new ConfigWifiModule_ProvideMainViewFactory(module);
    }

    /**
     * Works without a factory; a null view raises NullPointerException instead of being returned.
     */
    public static ConfigWifiContract.View provideMainView(ConfigWifiModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
