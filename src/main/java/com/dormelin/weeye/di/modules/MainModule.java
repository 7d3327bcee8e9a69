package com.dormelin.weeye.di.modules;

import com.dormelin.weeye.presenter.MainContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that MainContract.View can be injected.
 */
@dagger.Module
public class MainModule {

    MainContract.View view;

    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @Provides
    public MainContract.View provideMainView() {
        return view;
    }
}
