package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.InputAccountContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that InputAccountContract.View can be injected.
 */
@dagger.Module
public class InputAccountModule {

    InputAccountContract.View view;

    public InputAccountModule(InputAccountContract.View view) {
        this.view = view;
    }

    @Provides
    public InputAccountContract.View provideMainView() {
        return view;
    }
}
