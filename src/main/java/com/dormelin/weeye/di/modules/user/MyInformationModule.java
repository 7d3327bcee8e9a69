package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.MyInformationContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that MyInformationContract.View can be injected.
 */
@dagger.Module
public class MyInformationModule {

    MyInformationContract.View view;

    public MyInformationModule(MyInformationContract.View view) {
        this.view = view;
    }

    @Provides
    public MyInformationContract.View provideMainView() {
        return view;
    }
}
