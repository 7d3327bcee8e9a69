/*
 * Dagger module that returns the SelectVisualBellTypeContract.View passed to its constructor
 * wherever that view type is injected.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.SelectVisualBellTypeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectVisualBellTypeModule {
    private final SelectVisualBellTypeContract.View mView;

    public SelectVisualBellTypeModule(SelectVisualBellTypeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public SelectVisualBellTypeContract.View provideMainView(){
        return mView;
    }
}
