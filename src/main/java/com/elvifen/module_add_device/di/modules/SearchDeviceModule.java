/*
 * Dagger module that hands out the SearchDeviceContract.View given to its constructor to anything
 * that injects that view type.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.SearchDeviceContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchDeviceModule {

    private final SearchDeviceContract.View mView;

    public SearchDeviceModule(SearchDeviceContract.View mView) {
        this.mView = mView;
    }

    @Provides
    public SearchDeviceContract.View provideMainView(){
        return mView;
    }
}
