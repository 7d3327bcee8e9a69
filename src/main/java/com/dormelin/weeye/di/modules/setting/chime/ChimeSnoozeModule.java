package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeSnoozeContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that ChimeSnoozeContract.View can be injected.
 */
@dagger.Module
public class ChimeSnoozeModule {

    ChimeSnoozeContract.View view;

    public ChimeSnoozeModule(ChimeSnoozeContract.View view) {
        this.view = view;
    }

    @Provides
    public ChimeSnoozeContract.View provideView() {
        return view;
    }
}
