package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.ResetDeviceContract;
import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen's view so Dagger can inject it into that screen's presenter.
 */
@Module
public class ResetDevHuntModule {
    private final ResetDeviceContract.View mView;

    public ResetDevHuntModule(ResetDeviceContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public ResetDeviceContract.View provideMainView() {
        return mView;
    }
}
