/*
 * Dagger module that exposes the RelayManageContract.View supplied at construction.
 */
package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.RelayManageContract;

import dagger.Provides;

@dagger.Module
public class RelayManageModule {

    /**
     * Not final and package-visible; provideView returns whatever this holds at the moment it is
     * called.
     */
    RelayManageContract.View view;

    public RelayManageModule(RelayManageContract.View view) {
        this.view = view;
    }

    @Provides
    public RelayManageContract.View provideView() {
        return view;
    }
}
