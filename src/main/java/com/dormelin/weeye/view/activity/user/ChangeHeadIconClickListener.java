/*
 * Routes a tap on the head-icon screen to ChangeHeadIconActivity by type: 0 goes back, 1 opens the
 * camera, and any other value opens the album.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import click.ViewClickListener;
public final class ChangeHeadIconClickListener extends ViewClickListener {
    public final int type;
    public final ChangeHeadIconActivity activity;

    public ChangeHeadIconClickListener(ChangeHeadIconActivity act, int typ) {
        this.type = typ;
        this.activity = act;
    }

    @Override
    public final void handleClick(View view) {
        // Each branch returns right after its call, so exactly one action runs per tap.
        switch (type) {
            case 0:
                this.activity.imgBackClick();
                return;
            case 1:
                this.activity.goOpenCamera();
                return;
            default:
                this.activity.goOpenAlbum();
                return;
        }
    }
}
