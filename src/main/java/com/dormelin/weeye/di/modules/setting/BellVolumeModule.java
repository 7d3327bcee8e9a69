package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.BellVolumeContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that BellVolumeContract.View can be injected.
 */
@dagger.Module
public class BellVolumeModule {

    BellVolumeContract.View view;

    public BellVolumeModule(BellVolumeContract.View view) {
        this.view = view;
    }

    @Provides
    public BellVolumeContract.View provideView() {
        return view;
    }
}
