/*
 * Click listener that forwards every click to HuntPlaybackToolFragment.OnClickView with the
 * clicked view. Cases 0 to 10 and the default all make the same call, so mode never changes the
 * result. Only the view passed in tells one button from another.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

public final class HuntPlaybackClickListener extends click.ViewClickListener {
    /**
     * Kept from construction; any int value, including ones outside 0 to 10, leads to the same
     * forwarding call.
     */
    public final int mode;
    public final HuntPlaybackToolFragment fragment;

    public HuntPlaybackClickListener(HuntPlaybackToolFragment huntPlaybackToolFragment, int i) {
        this.mode = i;
        this.fragment = huntPlaybackToolFragment;
    }

    @Override // listener.ViewClickListener
    public final void onViewClick(View view) {
        switch (this.mode) {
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
            case 10:
                this.fragment.OnClickView(view);
                return;
            default:
                this.fragment.OnClickView(view);
                return;
        }
    }
}
