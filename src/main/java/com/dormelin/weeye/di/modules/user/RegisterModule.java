package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.RegisterContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that RegisterContract.View can be injected.
 */
@dagger.Module
public class RegisterModule {

    RegisterContract.View view;

    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @Provides
    public RegisterContract.View provideMainView() {
        return view;
    }
}
