package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

/**
 * The click of the setting rows that CameraSettingActivity_ViewBinding binds with indexes 0 to 12;
 * every index forwards to the activity's onViewClicked, which tells the rows apart by the view.
 */
public final class CameraSettingExtraClickListener extends ViewClickListener {
    public final int type;
    public final CameraSettingActivity activity;

    public CameraSettingExtraClickListener(CameraSettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        this.activity.onViewClicked(view);
    }
}
