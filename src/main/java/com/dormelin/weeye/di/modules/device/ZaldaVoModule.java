package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.ZaldaVoContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that ZaldaVoContract.View can be injected.
 */
@dagger.Module
public class ZaldaVoModule {

    ZaldaVoContract.View view;

    public ZaldaVoModule(ZaldaVoContract.View view) {
        this.view = view;
    }

    @Provides
    public ZaldaVoContract.View provideMainView() {
        return view;
    }
}
