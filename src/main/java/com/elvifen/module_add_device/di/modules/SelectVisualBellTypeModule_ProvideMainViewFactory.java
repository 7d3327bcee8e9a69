/*
 * Supplies the SelectVisualBellTypeContract.View held by a SelectVisualBellTypeModule through
 * Dagger's Factory interface. create only wraps the module, and get() delegates to the static
 * provideMainView, which reads the module's view each time.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.SelectVisualBellTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectVisualBellTypeModule_ProvideMainViewFactory implements Factory<SelectVisualBellTypeContract.View> {
    private final SelectVisualBellTypeModule module;

    public SelectVisualBellTypeModule_ProvideMainViewFactory(SelectVisualBellTypeModule module) {
        this.module = module;
    }

    @Override
    public SelectVisualBellTypeContract.View get() {
        return provideMainView(module);
    }

    public static SelectVisualBellTypeModule_ProvideMainViewFactory create(SelectVisualBellTypeModule module) {
        return new SelectVisualBellTypeModule_ProvideMainViewFactory(module);
    }

    /**
     * Throws NullPointerException if the module's provides method returns null.
     */
    public static SelectVisualBellTypeContract.View provideMainView(SelectVisualBellTypeModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
