package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.NetInfoContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that NetInfoContract.View can be injected.
 */
@dagger.Module
public class NetInfoModule {

    NetInfoContract.View view;

    public NetInfoModule(NetInfoContract.View view) {
        this.view = view;
    }

    @Provides
    public NetInfoContract.View provideView() {
        return view;
    }
}
