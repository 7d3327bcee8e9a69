/*
 * Routes a bottom-sheet click to the playback fragment by action code: 0 selects a date, 1 toggles
 * sort, and any other value opens screen type.
 */
package com.dormelin.weeye.view.pop;

import android.view.View;

import com.dormelin.weeye.view.fragment.BasePlayBackFragment;

public final class PlaybackClickListener implements View.OnClickListener {

    public final int type;

    public final BasePlayBackFragment fragment;

    public PlaybackClickListener(PlaybackCallback fragment, int type) {
        this.type = type;
        // Throws ClassCastException unless the callback is a BasePlayBackFragment.
        this.fragment = (BasePlayBackFragment) fragment;
    }


    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((PlaybackCallback) fragment).onSelectDateClick();
                break;
            case 1:
                ((PlaybackCallback) fragment).onSortClick();
                break;
            default:
                ((PlaybackCallback) fragment).onScreenTypeClick();
                break;
        }
    }
}
