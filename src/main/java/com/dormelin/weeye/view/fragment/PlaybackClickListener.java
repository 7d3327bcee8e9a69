package com.dormelin.weeye.view.fragment;

import android.view.View;

/**
 * Routes click events for {@link BasePlayBackFragment}.
 */
public final class PlaybackClickListener implements View.OnClickListener {

    /**
     * Action 0 toggles the event list sort order (iv_event_sort_four), 1 opens the event type
     * filter (iv_type_screen_four), and any other value (the two calendar labels) opens the date
     * selection.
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
                fragment.onPlayBackStopped();
                break;
            }
            case 1: {
                fragment.onTimerTick();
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
