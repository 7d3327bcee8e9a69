/*
 * Forwards clicks to OnlineHelpSelectActivity.onViewClicked with the clicked view, so the activity
 * decides what the click does.
 */
package com.dormelin.weeye.view.activity.user;

import android.view.View;

import click.ViewClickListener;
/**
 * Click listener for OnlineHelpSelectActivity
 */
public final class OnlineHelpClickListener extends ViewClickListener {

    public final OnlineHelpSelectActivity activity;
    public final int type;

    public OnlineHelpClickListener(OnlineHelpSelectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The type is stored, but 0 and every other value take the same path.
        switch (type) {
            case 0:
            default:
                activity.onViewClicked(v);
                break;
        }
    }
}
