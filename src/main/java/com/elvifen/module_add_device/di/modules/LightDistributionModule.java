package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.LightDistributionContract;
import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen's view so Dagger can inject it into that screen's presenter.
 */
@Module
public class LightDistributionModule {
    private final LightDistributionContract.View mView;

    public LightDistributionModule(LightDistributionContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public LightDistributionContract.View provideMainView() {
        return mView;
    }
}
