package com.dormelin.weeye.presenter.device;

import javax.inject.Inject;

/**
 * Presenter of the voice chat page, as its Dagger factory and component build it: it keeps the screen's view.
 */
public class VoiceChatPresenter {
    private final VoiceChatContract.View view;

    @Inject
    public VoiceChatPresenter(VoiceChatContract.View view) {
        this.view = view;
    }
}
