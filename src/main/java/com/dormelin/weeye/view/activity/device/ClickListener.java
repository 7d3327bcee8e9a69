/*
 * Forwards clicks to CameraPlayActivity.onClickView. Every kind, the default included, makes the
 * same call with the clicked view.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import click.ViewClickListener;
/**
 * kind selects a branch, but all branches are identical. Instances therefore behave the same
 * whatever kind they carry, and onClickView has to tell the clicked views apart from v alone.
 */
public final class ClickListener extends ViewClickListener {
    public final int kind;
    /**
     * The activity is held for the listener's lifetime and receives every click.
     */
    public final CameraPlayActivity activity;

    public ClickListener(CameraPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        // No kind is rejected: a value above 15 or below 0 reaches onClickView just like the
        // listed ones.
        switch (kind) {
            case 0:
                activity.onClickView(v);
                return;
            case 1:
                activity.onClickView(v);
                return;
            case 2:
                activity.onClickView(v);
                return;
            case 3:
                activity.onClickView(v);
                return;
            case 4:
                activity.onClickView(v);
                return;
            case 5:
                activity.onClickView(v);
                return;
            case 6:
                activity.onClickView(v);
                return;
            case 7:
                activity.onClickView(v);
                return;
            case 8:
                activity.onClickView(v);
                return;
            case 9:
                activity.onClickView(v);
                return;
            case 10:
                activity.onClickView(v);
                return;
            case 11:
                activity.onClickView(v);
                return;
            case 12:
                activity.onClickView(v);
                return;
            case 13:
                activity.onClickView(v);
                return;
            case 14:
                activity.onClickView(v);
                return;
            case 15:
                activity.onClickView(v);
                return;
            default:
                activity.onClickView(v);
        }
    }
}
