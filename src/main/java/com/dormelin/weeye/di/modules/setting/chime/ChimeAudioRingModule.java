package com.dormelin.weeye.di.modules.setting.chime;

import com.dormelin.weeye.presenter.setting.chime.ChimeAudioContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that ChimeAudioContract.Ringtone.View can be injected.
 */
@dagger.Module
public class ChimeAudioRingModule {

    ChimeAudioContract.Ringtone.View view;

    public ChimeAudioRingModule(ChimeAudioContract.Ringtone.View view) {
        this.view = view;
    }

    @Provides
    public ChimeAudioContract.Ringtone.View provideView() {
        return view;
    }
}
