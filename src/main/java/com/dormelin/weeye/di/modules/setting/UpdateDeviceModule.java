package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.UpdateDeviceContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that UpdateDeviceContract.View can be injected.
 */
@dagger.Module
public class UpdateDeviceModule {

    UpdateDeviceContract.View view;

    public UpdateDeviceModule(UpdateDeviceContract.View view) {
        this.view = view;
    }

    @Provides
    public UpdateDeviceContract.View provideView() {
        return view;
    }
}
