package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that SingleVideoPlayContract.View can be injected.
 */
@dagger.Module
public class SingleVideoPlayModule {

    SingleVideoPlayContract.View view;

    public SingleVideoPlayModule(SingleVideoPlayContract.View view) {
        this.view = view;
    }

    @Provides
    public SingleVideoPlayContract.View provideMainView() {
        return view;
    }
}
