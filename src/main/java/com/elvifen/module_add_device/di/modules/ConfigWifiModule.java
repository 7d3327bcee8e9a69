package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.ConfigWifiContract;
import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen's view so Dagger can inject it into that screen's presenter.
 */
@Module
public class ConfigWifiModule {
    private final ConfigWifiContract.View mView;

    public ConfigWifiModule(ConfigWifiContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public ConfigWifiContract.View provideMainView() {
        return mView;
    }
}
