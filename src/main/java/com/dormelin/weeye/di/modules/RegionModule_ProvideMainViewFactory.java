/*
 * Supplies the RegionContract.View that RegionModule returns. The module given at construction is
 * asked on every get(), and no result is kept between calls.
 */
package com.dormelin.weeye.di.modules;

import com.dormelin.weeye.presenter.RegionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegionModule_ProvideMainViewFactory implements Factory<RegionContract.View> {
    private final RegionModule module;

    public RegionModule_ProvideMainViewFactory(RegionModule module) {
        this.module = module;
    }

    @Override
    public RegionContract.View get() {
        return provideMainView(module);
    }

    public static RegionModule_ProvideMainViewFactory create(RegionModule module){
        return new RegionModule_ProvideMainViewFactory(module);
    }

    /**
     * The module's result goes through a null check, so a null view raises NullPointerException
     * here instead of surfacing later.
     */
    public static RegionContract.View provideMainView(RegionModule module){
        return Preconditions.checkNotNullFromProvides(module.provideMainView());
    }
}
