/*
 * Routes clicks on the cloud packet screen to the activity: mode 0 pays, mode 1 reduces the count
 * and any other mode increases it, so one class serves several buttons, each created with its own
 * mode.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import click.ViewClickListener;

public final class CloudPacketClickListener extends ViewClickListener {

    public final int mode;
    public final CloudPacketActivity activity;

    public CloudPacketClickListener(CloudPacketActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                activity.onPayClick();
                break;
            }
            case 1: {
                activity.onReduceClick();
                break;
            }
            default: {
                activity.onIncreaseClick();
                break;
            }
        }
    }
}
