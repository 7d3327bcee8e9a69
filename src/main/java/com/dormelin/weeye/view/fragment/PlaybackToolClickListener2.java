/*
 * Routes clicks from BabyPlaybackToolFragment views to its OnClickView method, passing along the
 * clicked view.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;
public final class PlaybackToolClickListener2 extends ViewClickListener {
    /**
     * Set per listener instance. Each value, 0 through 7 or any other, reaches the same
     * OnClickView(v) call, so the fragment tells clicks apart by the view alone.
     */
    public final int index;
    public final BabyPlaybackToolFragment fragment;

    public PlaybackToolClickListener2(BabyPlaybackToolFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Called through the ViewClickListener base, which decides when a click is delivered here.
     */
    @Override
    public final void onViewClick(View v) {
        switch (index) {
            case 0:
                fragment.OnClickView(v);
                break;
            case 1:
                fragment.OnClickView(v);
                break;
            case 2:
                fragment.OnClickView(v);
                break;
            case 3:
                fragment.OnClickView(v);
                break;
            case 4:
                fragment.OnClickView(v);
                break;
            case 5:
                fragment.OnClickView(v);
                break;
            case 6:
                fragment.OnClickView(v);
                break;
            case 7:
                fragment.OnClickView(v);
                break;
            default:
                fragment.OnClickView(v);
                break;
        }
    }
}
