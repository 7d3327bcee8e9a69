/*
 * Forwards clicks to LockUnrecordedActivity.onViewClicked with the clicked view, so the activity
 * decides from the view what to do; mode 0 and every other mode end in that same call.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class LockUnrecordedClickListener extends ViewClickListener {
    
    public final int mode;
    public final LockUnrecordedActivity activity;
    
    public LockUnrecordedClickListener(LockUnrecordedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // Mode is fixed at construction, and each branch passes the view through unchanged.
        switch (mode) {
            case 0:
                onClickImplCase1(v, activity);
                break;
            default:
                onClickImplCase2(v, activity);
                break;
        }
    }
    
    private static void onClickImplCase1(View v, LockUnrecordedActivity activity) {
        activity.onViewClicked(v);
    }
    
    private static void onClickImplCase2(View v, LockUnrecordedActivity activity) {
        activity.onViewClicked(v);
    }
}
