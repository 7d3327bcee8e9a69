/*
 * Supplies the SplashContract.View that SplashModule.provideView() returns. create() is a static
 * equivalent of the constructor, and get() defers to the static provideView.
 */
package com.dormelin.weeye.di.modules;

import com.dormelin.weeye.presenter.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideViewFactory implements Factory<SplashContract.View> {
    private final SplashModule module;

    public SplashModule_ProvideViewFactory(SplashModule module) {
        this.module = module;
    }

    @Override
    public SplashContract.View get() {
        return provideView(module);
    }

    public static SplashModule_ProvideViewFactory create(SplashModule module){
        return new SplashModule_ProvideViewFactory(module);
    }

    /**
     * Throws NullPointerException if the module yields null, which stops injection at this point.
     */
    public static SplashContract.View provideView(SplashModule module){
        return Preconditions.checkNotNullFromProvides(module.provideView());
    }
}
