/*
 * Supplies the SmartWiFiContract.View held by a SmartWiFiModule through Dagger's Factory
 * interface. get() delegates to the static provideMainView, which reads the module's view on every
 * call.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.SmartWiFiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartWiFiModule_ProvideMainViewFactory implements Factory<SmartWiFiContract.View>{
    private final SmartWiFiModule module;

    public SmartWiFiModule_ProvideMainViewFactory(SmartWiFiModule module) {
        this.module = module;
    }

    @Override
    public SmartWiFiContract.View get() {
        return provideMainView(module);
    }

    public static SmartWiFiModule_ProvideMainViewFactory create(SmartWiFiModule module) {
        return new SmartWiFiModule_ProvideMainViewFactory(module);
    }

    /**
     * Throws NullPointerException if the module's provides method returns null.
     */
    public static SmartWiFiContract.View provideMainView(SmartWiFiModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
