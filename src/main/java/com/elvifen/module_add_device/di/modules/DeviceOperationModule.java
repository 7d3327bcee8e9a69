package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.DeviceOperationContract;
import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen's view so Dagger can inject it into that screen's presenter.
 */
@Module
public class DeviceOperationModule {
    private final DeviceOperationContract.View mView;

    public DeviceOperationModule(DeviceOperationContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public DeviceOperationContract.View provideMainView() {
        return mView;
    }
}
