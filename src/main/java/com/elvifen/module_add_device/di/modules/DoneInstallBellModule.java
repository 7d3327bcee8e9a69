package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.DoneInstallBellContract;
import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen's view so Dagger can inject it into that screen's presenter.
 */
@Module
public class DoneInstallBellModule {
    private final DoneInstallBellContract.View mView;

    public DoneInstallBellModule(DoneInstallBellContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public DoneInstallBellContract.View provideMainView() {
        return mView;
    }
}
