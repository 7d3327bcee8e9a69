package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.PirContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that PirContract.View can be injected.
 */
@dagger.Module
public class PirModule {

    PirContract.View view;

    public PirModule(PirContract.View view) {
        this.view = view;
    }

    @Provides
    public PirContract.View provideView() {
        return view;
    }
}
