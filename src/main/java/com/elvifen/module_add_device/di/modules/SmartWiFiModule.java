/*
 * Dagger module that binds the SmartWiFiContract.View passed to its constructor, so injected code
 * receives that same view.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.SmartWiFiContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SmartWiFiModule {
    private final SmartWiFiContract.View mView;

    public SmartWiFiModule(SmartWiFiContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public SmartWiFiContract.View provideMainView() {
        return mView;
    }
}
