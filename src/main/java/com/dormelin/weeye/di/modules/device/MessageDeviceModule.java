package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.MessageDeviceContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that MessageDeviceContract.View can be injected.
 */
@dagger.Module
public class MessageDeviceModule {

    MessageDeviceContract.View view;

    public MessageDeviceModule(MessageDeviceContract.View view) {
        this.view = view;
    }

    @Provides
    public MessageDeviceContract.View provideMainView() {
        return view;
    }
}
