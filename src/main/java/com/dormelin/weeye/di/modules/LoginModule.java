package com.dormelin.weeye.di.modules;

import com.dormelin.weeye.presenter.LoginContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that LoginContract.View can be injected.
 */
@dagger.Module
public class LoginModule {

    LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    public LoginContract.View provideMainView() {
        return view;
    }
}
