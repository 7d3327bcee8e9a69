/*
 * Routes clicks from the sleep-time list screen to the activity's onViewClicked. Every action
 * value takes the same path, so only the view passed in tells the activity which control was
 * tapped.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class SleepTimeListViewClickListener extends ViewClickListener {
    public final int action;
    public final SleepTimeListActivity activity;

    public SleepTimeListViewClickListener(SleepTimeListActivity sleepTimeListActivity, int i) {
        this.action = i;
        this.activity = sleepTimeListActivity;
    }

    @Override
    public final void onSingleClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            case 1:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
