/*
 * Supplies a Context for injection by asking ApplicationModule.providerContext(). The instance
 * method get() and the static providerContext share one path, so both throw NullPointerException
 * if the module returns null.
 */
package com.dormelin.weeye.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderContextFactory implements Factory<Context> {
    private final ApplicationModule module;
    public ApplicationModule_ProviderContextFactory(ApplicationModule module){
        this.module= module;
    }
    /**
     * Nothing is cached here, so every call reaches the module again and returns whatever it hands
     * back at that moment.
     */
    @Override
    public Context get() {
        return providerContext(module);
    }

    public static ApplicationModule_ProviderContextFactory create(ApplicationModule module){
        return new ApplicationModule_ProviderContextFactory(module);
    }

    public static Context providerContext(ApplicationModule module){
        return Preconditions.checkNotNullFromProvides(module.providerContext());
    }
}
