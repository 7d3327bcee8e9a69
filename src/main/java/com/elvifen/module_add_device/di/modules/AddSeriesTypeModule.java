package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.AddSeriesTypeContract;
import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen's view so Dagger can inject it into that screen's presenter.
 */
@Module
public class AddSeriesTypeModule {
    private final AddSeriesTypeContract.View mView;

    public AddSeriesTypeModule(AddSeriesTypeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public AddSeriesTypeContract.View provideMainView() {
        return mView;
    }
}
