/*
 * Supplies the VisitorMessageContract.View from VisitorMessageModule.provideView(). The only state
 * is the module given at construction, and create() is a static equivalent of the constructor.
 */
package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.VisitorMessageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitorMessageModule_ProvideViewFactory implements Factory<VisitorMessageContract.View> {
    private final VisitorMessageModule module;

    public VisitorMessageModule_ProvideViewFactory(VisitorMessageModule module) {
        this.module = module;
    }

    /**
     * Nothing is stored, so every call asks the module again.
     */
    @Override
    public VisitorMessageContract.View get() {
        return provideView(module);
    }

    public static VisitorMessageModule_ProvideViewFactory create(VisitorMessageModule module){
        return new VisitorMessageModule_ProvideViewFactory(module);
    }

    /**
     * When the module returns null, this throws NullPointerException instead of handing a null
     * view to the code being injected.
     */
    public static VisitorMessageContract.View provideView(VisitorMessageModule module){
        return Preconditions.checkNotNullFromProvides(module.provideView());
    }
}
