package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.RouterWiFiContract;
import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen's view so Dagger can inject it into that screen's presenter.
 */
@Module
public class RouterWiFiModule {
    private final RouterWiFiContract.View mView;

    public RouterWiFiModule(RouterWiFiContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public RouterWiFiContract.View provideMainView() {
        return mView;
    }
}
