package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

/**
 * The click of SdCardActivity_ViewBinding's views: indexes 0 to 2 are the record-type rows (onClickRecordType), 3 the format button (onFormatSdClick).
 */
public final class SdCardActivityClickListener extends ViewClickListener {
    public final int type;
    public final SdCardActivity activity;

    public SdCardActivityClickListener(SdCardActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View view) {
        if (this.type == 3) {
            this.activity.onFormatSdClick();
        } else {
            this.activity.onClickRecordType(view);
        }
    }
}
