package com.dormelin.weeye.di.modules;

import com.dormelin.weeye.presenter.SplashContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that SplashContract.View can be injected.
 */
@dagger.Module
public class SplashModule {

    SplashContract.View view;

    public SplashModule(SplashContract.View view) {
        this.view = view;
    }

    @Provides
    public SplashContract.View provideView() {
        return view;
    }
}
