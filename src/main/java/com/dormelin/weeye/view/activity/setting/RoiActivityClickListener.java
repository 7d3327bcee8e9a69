package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

/**
 * The click of the back, save, fill, erase and refresh views of RoiActivity_ViewBinding (indexes
 * 0 to 4); each forwards to the activity's onViewClicked, which tells them apart by the view.
 */
public final class RoiActivityClickListener extends ViewClickListener {
    public final int type;
    public final RoiActivity activity;

    public RoiActivityClickListener(RoiActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        this.activity.onViewClicked(view);
    }
}
