package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.VisitorMessageContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that VisitorMessageContract.View can be injected.
 */
@dagger.Module
public class VisitorMessageModule {

    VisitorMessageContract.View view;

    public VisitorMessageModule(VisitorMessageContract.View view) {
        this.view = view;
    }

    @Provides
    public VisitorMessageContract.View provideView() {
        return view;
    }
}
