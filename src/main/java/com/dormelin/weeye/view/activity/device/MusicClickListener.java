/*
 * Routes clicks from MusicBabyActivity controls to one of its handlers by type code: 0 goes to
 * song mode, 1 to the left button and 2 to the right button. Any other code goes to the play
 * handler, which is the only one that receives the clicked view.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import click.ViewClickListener;
public final class MusicClickListener extends ViewClickListener {
    public final MusicBabyActivity activity;
    public final int type;

    public MusicClickListener(MusicBabyActivity activity, int type) {
        this.type=type;
        this.activity= activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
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
                this.activity.onPlayClick(v);
                break;
        }
    }
}
