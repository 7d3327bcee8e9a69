package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.ApConnectContract;
import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen's view so Dagger can inject it into that screen's presenter.
 */
@Module
public class ApConnectModule {
    private final ApConnectContract.View mView;

    public ApConnectModule(ApConnectContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public ApConnectContract.View provideMainView() {
        return mView;
    }
}
