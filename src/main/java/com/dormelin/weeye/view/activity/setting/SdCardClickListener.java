/*
 * Handles single clicks on the SD card screen. Indexes 0 to 2 all call onClickRecordType, and the
 * clicked view passed along is the only thing that differs between them. Any other index calls
 * onFormatSdClick.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class SdCardClickListener extends ViewClickListener {
    public final int index;
    public final SdCardActivity activity;

    public SdCardClickListener(SdCardActivity sdCardActivity, int i) {
        this.index = i;
        this.activity = sdCardActivity;
    }

    @Override
    public final void onSingleClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.onClickRecordType(view);
                return;
            case 1:
                this.activity.onClickRecordType(view);
                return;
            case 2:
                this.activity.onClickRecordType(view);
                return;
            default:
                this.activity.onFormatSdClick();
                return;
        }
    }
}
