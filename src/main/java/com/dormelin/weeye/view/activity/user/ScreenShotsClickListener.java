/*
 * Forwards clicks to ScreenShotsActivity.onClick with the clicked view, so the activity handles
 * each button itself.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import click.ViewClickListener;
/**
 * Click listener for ScreenShotsActivity buttons
 */
public final class ScreenShotsClickListener extends ViewClickListener {

    public final ScreenShotsActivity activity;
    public final int type;

    public ScreenShotsClickListener(ScreenShotsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Types 0, 1 and any other value all take the same path.
        switch (type) {
            case 0:
            case 1:
            default:
                activity.onClick(v);
                break;
        }
    }
}
