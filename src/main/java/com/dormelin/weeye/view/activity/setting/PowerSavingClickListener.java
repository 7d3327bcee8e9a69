/*
 * Forwards each single click to PowerSavingActivity.onViewClicked. Mode 0 and every other mode
 * make the identical call, so the activity tells clicks apart only by the View passed in.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class PowerSavingClickListener extends ViewClickListener {

    /**
     * Stored per instance; it does not change which method runs.
     */
    public final int mode;
    public final PowerSavingActivity activity;

    public PowerSavingClickListener(PowerSavingActivity powerSavingActivity, int i) {
        this.mode = i;
        this.activity = powerSavingActivity;
    }

    @Override
    public final void onSingleClick(View view) {
        int i = this.mode;
        PowerSavingActivity powerSavingActivity = this.activity;
        switch (i) {
            case 0:
                powerSavingActivity.onViewClicked(view);
                return;
            default:
                powerSavingActivity.onViewClicked(view);
                return;
        }
    }
}
