package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.CameraSettingContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that CameraSettingContract.View can be injected.
 */
@dagger.Module
public class CameraSettingModule {

    CameraSettingContract.View view;

    public CameraSettingModule(CameraSettingContract.View view) {
        this.view = view;
    }

    @Provides
    public CameraSettingContract.View provideView() {
        return view;
    }
}
