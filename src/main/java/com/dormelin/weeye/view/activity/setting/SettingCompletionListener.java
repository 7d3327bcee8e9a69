package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.widget.media.IMediaPlayer;
import com.dormelin.weeye.widget.media.OnCompletionListener;

import logging.AppLogger;

/**
 * End of a setting screen's video; kind 26 is PetVlogActivity's vlog: the screen goes to state 1
 * (ended), as the time-lapse playback does when its clip ends.
 */
public final class SettingCompletionListener implements OnCompletionListener {
    public final PetVlogActivity activity;
    public final int kind;

    public SettingCompletionListener(PetVlogActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCompletion(IMediaPlayer mp) {
        // Kind 26, the only one built: the vlog has ended.
        activity.setPlayState(1);
        AppLogger.logWarn("vlog----", "mVideoView---onCompletion");
    }
}
