package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

/**
 * The click of the rows that DetectionSettingActivity_ViewBinding binds with indexes 0 to 6; each
 * index forwards to the activity's onViewClicked, which tells the rows apart by the view.
 */
public final class ResultCallback3 extends ViewClickListener {
    public final int type;
    public final DetectionSettingActivity activity;

    public ResultCallback3(DetectionSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        this.activity.onViewClicked(view);
    }
}
