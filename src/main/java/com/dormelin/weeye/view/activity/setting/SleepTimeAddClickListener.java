/*
 * Forwards single clicks on the sleep-time add screen to SleepTimeAddActivity.onViewClicked. Every
 * action value, 0 through 4 or any other, makes the same call, so the action code only tells
 * instances apart and the activity has only the view to branch on.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class SleepTimeAddClickListener extends ViewClickListener {
    public final SleepTimeAddActivity activity;
    public final int action;

    public SleepTimeAddClickListener(SleepTimeAddActivity sleepTimeAddActivity, int i) {
        this.action = i;
        this.activity = sleepTimeAddActivity;
    }

    @Override
    public final void onSingleClick(View view) {
        // A new action code needs no case of its own, because the default branch already forwards
        // the view.
        switch (this.action) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            case 1:
                this.activity.onViewClicked(view);
                return;
            case 2:
                this.activity.onViewClicked(view);
                return;
            case 3:
                this.activity.onViewClicked(view);
                return;
            case 4:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
