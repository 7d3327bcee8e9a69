package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeSDManageContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that ChimeSDManageContract.Record.View can be injected.
 */
@dagger.Module
public class ChimeSDRecordModule {

    ChimeSDManageContract.Record.View view;

    public ChimeSDRecordModule(ChimeSDManageContract.Record.View view) {
        this.view = view;
    }

    @Provides
    public ChimeSDManageContract.Record.View provideView() {
        return view;
    }
}
