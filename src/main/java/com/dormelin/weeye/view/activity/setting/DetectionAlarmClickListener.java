/*
 * Click listener that hands a view click to DetectionAlarmActivity.onViewClicked, which receives
 * the clicked view and decides what to do with it.
 */
package com.dormelin.weeye.view.activity.setting;

import click.ViewClickListener;
import android.view.View;

public final class DetectionAlarmClickListener extends ViewClickListener {
    public final int type;
    public final DetectionAlarmActivity activity;

    public DetectionAlarmClickListener(DetectionAlarmActivity detectionAlarmActivity, int i) {
        this.type = i;
        this.activity = detectionAlarmActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every type, including values outside 0 to 3, reaches the same onViewClicked call with
        // the same view, so the stored type does not change the outcome here.
        switch (this.type) {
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
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
