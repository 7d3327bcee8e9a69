package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.AddNvrResultContract;
import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen's view so Dagger can inject it into that screen's presenter.
 */
@Module
public class AddNvrResultModule {
    private final AddNvrResultContract.View mView;

    public AddNvrResultModule(AddNvrResultContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public AddNvrResultContract.View provideMainView() {
        return mView;
    }
}
