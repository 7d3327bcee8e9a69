package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeSDManageContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that ChimeSDManageContract.BaseInfo.View can be injected.
 */
@dagger.Module
public class ChimeSDBaseinfoModule {

    ChimeSDManageContract.BaseInfo.View view;

    public ChimeSDBaseinfoModule(ChimeSDManageContract.BaseInfo.View view) {
        this.view = view;
    }

    @Provides
    public ChimeSDManageContract.BaseInfo.View provideView() {
        return view;
    }
}
