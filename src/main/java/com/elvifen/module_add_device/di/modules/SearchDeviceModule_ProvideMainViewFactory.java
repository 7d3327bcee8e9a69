/*
 * Supplies the SearchDeviceContract.View held by a SearchDeviceModule through Dagger's Factory
 * interface. The module is only stored at creation, and its view is read when get() runs.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.SearchDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchDeviceModule_ProvideMainViewFactory implements Factory<SearchDeviceContract.View> {
    private final SearchDeviceModule module;

    public SearchDeviceModule_ProvideMainViewFactory(SearchDeviceModule module) {
        this.module = module;
    }

    @Override
    public SearchDeviceContract.View get() {
        return provideMainView(module);
    }

    public static SearchDeviceModule_ProvideMainViewFactory create(SearchDeviceModule module) {
        return new SearchDeviceModule_ProvideMainViewFactory(module);
    }

    /**
     * Throws NullPointerException if the module's provides method returns null, so injection never
     * receives a null view.
     */
    public static SearchDeviceContract.View provideMainView(SearchDeviceModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
