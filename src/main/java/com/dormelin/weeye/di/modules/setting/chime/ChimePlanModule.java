package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimePlanContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that ChimePlanContract.View can be injected.
 */
@dagger.Module
public class ChimePlanModule {

    ChimePlanContract.View view;

    public ChimePlanModule(ChimePlanContract.View view) {
        this.view = view;
    }

    @Provides
    public ChimePlanContract.View provideView() {
        return view;
    }
}
