/*
 * Supplies the RouterWiFiContract.View held by a RouterWiFiModule through Dagger's Factory
 * interface. Both get() and the static provideMainView read the module's view again on every call.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.RouterWiFiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterWiFiModule_ProvideMainViewFactory implements Factory<RouterWiFiContract.View> {
    private final RouterWiFiModule module;

    public RouterWiFiModule_ProvideMainViewFactory(RouterWiFiModule module) {
        this.module = module;
    }

    @Override
    public RouterWiFiContract.View get() {
        return provideMainView(module);
    }

    public static RouterWiFiModule_ProvideMainViewFactory create(RouterWiFiModule module) {
        return new RouterWiFiModule_ProvideMainViewFactory(module);
    }

    /**
     * Throws NullPointerException if the module's provides method returns null.
     */
    public static RouterWiFiContract.View provideMainView(RouterWiFiModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
