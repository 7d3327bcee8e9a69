package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.PowerOnContract;
import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen's view so Dagger can inject it into that screen's presenter.
 */
@Module
public class PowerOnModule {
    private final PowerOnContract.View mView;

    public PowerOnModule(PowerOnContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public PowerOnContract.View provideMainView() {
        return mView;
    }
}
