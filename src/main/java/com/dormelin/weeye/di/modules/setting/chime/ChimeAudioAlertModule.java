package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeAudioContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that ChimeAudioContract.Alert.View can be injected.
 */
@dagger.Module
public class ChimeAudioAlertModule {

    ChimeAudioContract.Alert.View view;

    public ChimeAudioAlertModule(ChimeAudioContract.Alert.View view) {
        this.view = view;
    }

    @Provides
    public ChimeAudioContract.Alert.View provideView() {
        return view;
    }
}
