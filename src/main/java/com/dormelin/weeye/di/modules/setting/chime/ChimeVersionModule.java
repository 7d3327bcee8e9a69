package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeVersionContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that ChimeVersionContract.View can be injected.
 */
@dagger.Module
public class ChimeVersionModule {

    ChimeVersionContract.View view;

    public ChimeVersionModule(ChimeVersionContract.View view) {
        this.view = view;
    }

    @Provides
    public ChimeVersionContract.View provideView() {
        return view;
    }
}
