package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;

import click.ViewClickListener;

/**
 * The click of the two views of GuideRightPlaceActivity_ViewBinding (indexes 0 and 1); both forward to the activity's onViewClicked, which tells them apart by the view.
 */
public final class BindingClickListener extends ViewClickListener {
    public final int type;
    public final GuideRightPlaceActivity activity;

    public BindingClickListener(GuideRightPlaceActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        this.activity.onViewClicked(view);
    }
}
