/*
 * Supplies the MainContract.View held by MainModule. get() and the static provideMainView follow
 * the same path through the module and store no result.
 */
package com.dormelin.weeye.di.modules;

import com.dormelin.weeye.presenter.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainViewFactory implements Factory<MainContract.View> {
    private final MainModule module;
    public MainModule_ProvideMainViewFactory(MainModule module){
        this.module= module;
    }
    @Override
    public MainContract.View get() {
        return provideMainView(module);
    }

    public static MainModule_ProvideMainViewFactory create(MainModule module){
        return new MainModule_ProvideMainViewFactory(module);
    }

    /**
     * When the module returns null, this throws NullPointerException instead of letting a null
     * view reach the code being injected.
     */
    public static MainContract.View provideMainView(MainModule module){
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
