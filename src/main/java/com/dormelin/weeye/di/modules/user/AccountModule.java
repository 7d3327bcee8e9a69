package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.AccountContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that AccountContract.View can be injected.
 */
@dagger.Module
public class AccountModule {

    AccountContract.View view;

    public AccountModule(AccountContract.View view) {
        this.view = view;
    }

    @Provides
    public AccountContract.View provideMainView() {
        return view;
    }
}
