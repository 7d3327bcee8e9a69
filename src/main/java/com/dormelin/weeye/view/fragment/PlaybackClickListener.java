package com.dormelin.weeye.view.fragment;

import android.view.View;

/**
 * Routes click events for {@link BasePlayBackFragment}.
 */
public final class PlaybackClickListener implements View.OnClickListener {

    /**
     * Action 0 handles playback control, 1 handles refresh, and any other value (the two calendar
     * labels) opens the date selection.
     */
    public final int action;
    public final BasePlayBackFragment fragment;

    public PlaybackClickListener(BasePlayBackFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                fragment.onPlaybackControlClick();
                break;
            }
            case 1: {
                fragment.onRefreshClick();
                break;
            }
            case 2: {
                fragment.onSelectDateClick();
                break;
            }
            default: {
                fragment.onSelectDateClick();
                break;
            }
        }
    }
}
