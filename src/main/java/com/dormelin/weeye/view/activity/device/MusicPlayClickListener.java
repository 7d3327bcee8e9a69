/*
 * Sends a click to one of four MusicPlayActivity handlers chosen by the action code: 0 song mode,
 * 1 left button, 2 right button, any other value play with the clicked view.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import click.ViewClickListener;
public final class MusicPlayClickListener extends ViewClickListener {
    public final int action;
    public final MusicPlayActivity activity;

    public MusicPlayClickListener(MusicPlayActivity activity, int mode) {
        this.action = mode;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onSongModeClick();
                break;
            case 1:
                this.activity.onBtnLeftClick();
                break;
            case 2:
                this.activity.onBtnRightClick();
                break;
            default:
                this.activity.onPlayClick(view);
                break;
        }
    }
}
