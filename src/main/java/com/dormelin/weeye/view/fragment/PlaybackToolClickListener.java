/*
 * Forwards a click to PlaybackToolFragment.OnClickView with the clicked view. Every caseIndex
 * value, 0 to 9 and the default, makes the same call, so the action that runs depends on how the
 * fragment handles that view, not on the index.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;

public final class PlaybackToolClickListener extends ViewClickListener {
    /**
     * Changes nothing in onViewClick, because all of its values lead to the same call.
     */
    public final int caseIndex;
    public final PlaybackToolFragment fragment;

    public PlaybackToolClickListener(PlaybackToolFragment playbackToolFragment, int i) {
        this.caseIndex = i;
        this.fragment = playbackToolFragment;
    }

    /**
     * Entered through the ViewClickListener base class rather than through a direct onClick
     * override.
     */
    @Override
    public final void onViewClick(View view) {
        switch (this.caseIndex) {
            case 0:
                this.fragment.OnClickView(view);
                return;
            case 1:
                this.fragment.OnClickView(view);
                return;
            case 2:
                this.fragment.OnClickView(view);
                return;
            case 3:
                this.fragment.OnClickView(view);
                return;
            case 4:
                this.fragment.OnClickView(view);
                return;
            case 5:
                this.fragment.OnClickView(view);
                return;
            case 6:
                this.fragment.OnClickView(view);
                return;
            case 7:
                this.fragment.OnClickView(view);
                return;
            case 8:
                this.fragment.OnClickView(view);
                return;
            case 9:
                this.fragment.OnClickView(view);
                return;
            default:
                this.fragment.OnClickView(view);
                return;
        }
    }
}
