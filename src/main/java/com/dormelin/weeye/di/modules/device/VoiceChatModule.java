package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.VoiceChatContract;

import dagger.Provides;

/**
 * Binds the view given at construction so that VoiceChatContract.View can be injected.
 */
@dagger.Module
public class VoiceChatModule {

    VoiceChatContract.View view;

    public VoiceChatModule(VoiceChatContract.View view) {
        this.view = view;
    }

    @Provides
    public VoiceChatContract.View provideView() {
        return view;
    }
}
