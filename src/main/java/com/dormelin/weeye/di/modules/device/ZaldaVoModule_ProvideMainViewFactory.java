/*
 * Exposes the view from ZaldaVoModule through get() and through the static provideMainView. The
 * static form serves a caller that already holds the module and needs no factory instance.
 */
package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.ZaldaVoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ZaldaVoContract view from ZaldaVoModule; the module given at construction is used
 * for every get().
 */
public final class ZaldaVoModule_ProvideMainViewFactory implements Factory<ZaldaVoContract.View> {
    private final ZaldaVoModule module;
    public ZaldaVoModule_ProvideMainViewFactory(ZaldaVoModule module){
        this.module = module;
    }
    @Override
    public ZaldaVoContract.View get() {
        // No result is kept, so each call returns whatever the module produces at that moment.
        return provideMainView(module);
    }

    public static ZaldaVoModule_ProvideMainViewFactory create(ZaldaVoModule module){
        return new ZaldaVoModule_ProvideMainViewFactory(module);
    }

    /**
     * Throws NullPointerException if the module returns null, so a missing view fails here instead
     * of at its first use.
     */
    public static ZaldaVoContract.View provideMainView(ZaldaVoModule module){
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
