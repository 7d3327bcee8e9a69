package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.IxneLixCallContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that IxneLixCallContract.View can be injected.
 */
@dagger.Module
public class IxneLixCallModule {

    IxneLixCallContract.View view;

    public IxneLixCallModule(IxneLixCallContract.View view) {
        this.view = view;
    }

    @Provides
    public IxneLixCallContract.View provideView() {
        return view;
    }
}
