package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.PasswordContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that PasswordContract.View can be injected.
 */
@dagger.Module
public class PasswordModule {

    PasswordContract.View view;

    public PasswordModule(PasswordContract.View view) {
        this.view = view;
    }

    @Provides
    public PasswordContract.View provideMainView() {
        return view;
    }
}
