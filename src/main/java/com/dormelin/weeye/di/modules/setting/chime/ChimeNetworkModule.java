package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeNetworkContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that ChimeNetworkContract.View can be injected.
 */
@dagger.Module
public class ChimeNetworkModule {

    ChimeNetworkContract.View view;

    public ChimeNetworkModule(ChimeNetworkContract.View view) {
        this.view = view;
    }

    @Provides
    public ChimeNetworkContract.View provideView() {
        return view;
    }
}
