package com.dormelin.weeye.view.activity.setting;

import android.view.View;

/**
 * Taps on PetVlogActivity's video: 0 the preview frame and 1 the video show or hide the play
 * tools (as the time-lapse playback's video area does); 2, a double tap on the video, plays or
 * pauses like the pause button.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final PetVlogActivity activity;
    public final int kind;

    public PreviewClickListener(PetVlogActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                activity.toggleControls();
                break;
            default:
                activity.onPlayPauseClick();
                break;
        }
    }
}
