package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.PrepInstallBellContract;
import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen's view so Dagger can inject it into that screen's presenter.
 */
@Module
public class PrepInstallBellModule {
    private final PrepInstallBellContract.View mView;

    public PrepInstallBellModule(PrepInstallBellContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public PrepInstallBellContract.View provideMainView() {
        return mView;
    }
}
