package com.dormelin.weeye.di.modules;

import com.dormelin.weeye.presenter.RegionContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that RegionContract.View can be injected.
 */
@dagger.Module
public class RegionModule {

    RegionContract.View view;

    public RegionModule(RegionContract.View view) {
        this.view = view;
    }

    @Provides
    public RegionContract.View provideMainView() {
        return view;
    }
}
