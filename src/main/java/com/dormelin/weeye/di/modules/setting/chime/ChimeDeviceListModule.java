package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeDeviceListContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that ChimeDeviceListContract.View can be injected.
 */
@dagger.Module
public class ChimeDeviceListModule {

    ChimeDeviceListContract.View view;

    public ChimeDeviceListModule(ChimeDeviceListContract.View view) {
        this.view = view;
    }

    @Provides
    public ChimeDeviceListContract.View provideView() {
        return view;
    }
}
