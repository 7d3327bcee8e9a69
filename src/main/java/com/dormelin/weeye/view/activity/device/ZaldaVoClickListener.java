/*
 * Routes a single click to ZaldaVoActivity.onClickView with the clicked view. Every mode value, 0
 * to 5 or any other, makes the same call, so the mode does not change the behaviour.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import click.ViewClickListener;

public final class ZaldaVoClickListener extends ViewClickListener {
    public final int mode;
    public final ZaldaVoActivity activity;

    public ZaldaVoClickListener(ZaldaVoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(View v) {
        // The clicked control is told apart by the view passed on, not by mode.
        switch (mode) {
            case 0:
                activity.onClickView(v);
                break;
            case 1:
                activity.onClickView(v);
                break;
            case 2:
                activity.onClickView(v);
                break;
            case 3:
                activity.onClickView(v);
                break;
            case 4:
                activity.onClickView(v);
                break;
            case 5:
                activity.onClickView(v);
                break;
            default:
                activity.onClickView(v);
                break;
        }
    }
}
