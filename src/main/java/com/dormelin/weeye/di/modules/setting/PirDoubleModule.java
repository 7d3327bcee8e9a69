package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.PirDoubleContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that PirDoubleContract.View can be injected.
 */
@dagger.Module
public class PirDoubleModule {

    PirDoubleContract.View view;

    public PirDoubleModule(PirDoubleContract.View view) {
        this.view = view;
    }

    @Provides
    public PirDoubleContract.View provideView() {
        return view;
    }
}
