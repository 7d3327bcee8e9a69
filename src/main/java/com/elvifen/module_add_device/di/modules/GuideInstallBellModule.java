package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.GuideInstallBellContract;
import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen's view so Dagger can inject it into that screen's presenter.
 */
@Module
public class GuideInstallBellModule {
    private final GuideInstallBellContract.View mView;

    public GuideInstallBellModule(GuideInstallBellContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public GuideInstallBellContract.View provideMainView() {
        return mView;
    }
}
