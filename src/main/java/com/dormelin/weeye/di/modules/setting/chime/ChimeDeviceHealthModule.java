package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeDeviceHealthContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that ChimeDeviceHealthContract.View can be injected.
 */
@dagger.Module
public class ChimeDeviceHealthModule {

    ChimeDeviceHealthContract.View view;

    public ChimeDeviceHealthModule(ChimeDeviceHealthContract.View view) {
        this.view = view;
    }

    @Provides
    public ChimeDeviceHealthContract.View provideView() {
        return view;
    }
}
