/*
 * Click adapter that hands the clicked view to ControlPlaybackSdFragment.onClickView.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import click.ViewClickListener;

public final class ControlPlaybackClickListener extends ViewClickListener {
    public final int mode;
    public final ControlPlaybackSdFragment fragment;

    public ControlPlaybackClickListener(ControlPlaybackSdFragment controlPlaybackSdFragment, int n) {
        this.mode = n;
        this.fragment = controlPlaybackSdFragment;
    }

    @Override
    public final void onViewClick(View view) {
        // Modes 0 to 3 and any other value all reach the same onClickView call, so the mode does
        // not change behaviour; any distinction between buttons has to come from the view passed
        // in.
        switch (this.mode) {
            default:
                this.fragment.onClickView(view);
                return;
            case 3: 
                this.fragment.onClickView(view);
                return;
            case 2: 
                this.fragment.onClickView(view);
                return;
            case 1: 
                this.fragment.onClickView(view);
                return;
            case 0: 
        }
        this.fragment.onClickView(view);
    }
}
