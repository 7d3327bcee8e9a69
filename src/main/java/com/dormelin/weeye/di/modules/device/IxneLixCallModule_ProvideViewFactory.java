/*
 * Hands out the view that IxneLixCallModule.provideView() returns, both through get() and through
 * a static method a caller can use with a module it already holds.
 */
package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.IxneLixCallContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the IxneLixCallContract view from IxneLixCallModule; the factory holds only the
 * module reference.
 */
public final class IxneLixCallModule_ProvideViewFactory implements Factory<IxneLixCallContract.View> {
    private final IxneLixCallModule module;

    public IxneLixCallModule_ProvideViewFactory(IxneLixCallModule module) {
        this.module = module;
    }

    @Override
    public IxneLixCallContract.View get() {
        // Stores nothing, so each call reaches the module again.
        return provideView(module);
    }

    public static IxneLixCallModule_ProvideViewFactory create(IxneLixCallModule module){
        return new IxneLixCallModule_ProvideViewFactory(module);
    }

    /**
     * Throws NullPointerException when the module returns null, so callers of get() never receive
     * null.
     */
    public static IxneLixCallContract.View provideView(IxneLixCallModule module){
        return Preconditions.checkNotNullFromProvides(module.provideView());
    }
}
