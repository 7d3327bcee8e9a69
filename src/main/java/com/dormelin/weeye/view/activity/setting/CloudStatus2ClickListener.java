/*
 * Delivers every click on the views it is attached to to CloudStatus2Activity.onViewClicked, which
 * decides per view what to do. The index given at construction does not change the outcome,
 * because each switch branch makes the same call.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

/**
 * Click listener that forwards every click to CloudStatus2Activity's onViewClicked(View) method.
 */
public final class CloudStatus2ClickListener extends ViewClickListener {
    public final CloudStatus2Activity activity;
    public final int index;

    public CloudStatus2ClickListener(CloudStatus2Activity cloudStatus2Activity, int screen) {
        this.index = screen;
        this.activity = cloudStatus2Activity;
    }

    @Override
    public final void onViewClick(View view) {
        // Any index value, including ones outside 0 to 2, reaches onViewClicked with the same
        // view.
        switch (this.index) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            case 1:
                this.activity.onViewClicked(view);
                return;
            case 2:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
