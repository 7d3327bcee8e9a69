package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.ContactSearchResultContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that ContactSearchResultContract.View can be injected.
 */
@dagger.Module
public class ContactSearchResultModule {

    ContactSearchResultContract.View view;

    public ContactSearchResultModule(ContactSearchResultContract.View view) {
        this.view = view;
    }

    @Provides
    public ContactSearchResultContract.View provideView() {
        return view;
    }
}
