package com.dormelin.weeye.view.activity.device;

import android.view.View;

import click.ViewClickListener;

/**
 * The click handlers that MusicPlayActivity_ViewBinding binds to the player buttons: index 0 the
 * song mode, 1 the previous song, 2 the next song, 3 play/pause.
 */
public final class IndexedClickListener2 extends ViewClickListener {
    public final int index;
    public final MusicPlayActivity target;

    public IndexedClickListener2(MusicPlayActivity target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.index) {
            case 0:
                this.target.onSongModeClick();
                return;
            case 1:
                this.target.onBtnLeftClick();
                return;
            case 2:
                this.target.onBtnRightClick();
                return;
            default:
                this.target.onPlayClick(view);
        }
    }
}
