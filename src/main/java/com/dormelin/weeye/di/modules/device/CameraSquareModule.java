package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.CameraSquareContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that CameraSquareContract.View can be injected.
 */
@dagger.Module
public class CameraSquareModule {

    CameraSquareContract.View view;

    public CameraSquareModule(CameraSquareContract.View view) {
        this.view = view;
    }

    @Provides
    public CameraSquareContract.View provideMainView() {
        return view;
    }
}
