/*
 * Supplies Dagger with the view held by one DeviceOperationModule, passing the module's
 * provideMainView result through a null check.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.DeviceOperationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DeviceOperationModule's view; every get() reads the module again, and a null view
 * throws at once.
 */
public final class DeviceOperationModule_ProvideMainViewFactory implements Factory<DeviceOperationContract.View>{
    private final DeviceOperationModule module;

    public DeviceOperationModule_ProvideMainViewFactory(DeviceOperationModule module) {
        this.module = module;
    }

    @Override
    public DeviceOperationContract.View get() {
        return provideMainView(module);
    }

    /**
     * Makes a new factory per call; factories over one module still share its single final view.
     */
    public static DeviceOperationModule_ProvideMainViewFactory create(DeviceOperationModule module) {
        return new DeviceOperationModule_ProvideMainViewFactory(module);
    }

    /**
     * Works without a factory; a null view raises NullPointerException instead of being returned.
     */
    public static DeviceOperationContract.View provideMainView(DeviceOperationModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
