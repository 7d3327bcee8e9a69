package com.dormelin.weeye.di.modules.setting;

import com.dormelin.weeye.presenter.setting.PlaybackSettingContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that PlaybackSettingContract.View can be injected.
 */
@dagger.Module
public class PlaybackSettingModule {

    PlaybackSettingContract.View view;

    public PlaybackSettingModule(PlaybackSettingContract.View view) {
        this.view = view;
    }

    @Provides
    public PlaybackSettingContract.View provideView() {
        return view;
    }
}
