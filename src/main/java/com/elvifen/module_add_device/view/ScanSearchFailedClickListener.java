/*
 * Forwards clicks on ScanSearchDeviceFailedActivity views to that activity's onViewClicked,
 * passing the clicked view along.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;

public final class ScanSearchFailedClickListener extends ViewClickListener {

    /**
     * Stored per instance, but every branch below makes the same call, so only the view passed in
     * tells the activity which control was pressed.
     */
    public final int mode;

    public final ScanSearchDeviceFailedActivity activity;

    @Override
    public final void onViewClick(final View view) {
        // Modes 0 to 3 and the default all behave identically.
        switch (mode) {
            case 0:
                activity.onViewClicked(view);
                break;
            case 1:
                activity.onViewClicked(view);
                break;
            case 2:
                activity.onViewClicked(view);
                break;
            case 3:
                activity.onViewClicked(view);
                break;
            default:
                activity.onViewClicked(view);
                break;
        }
    }

    public ScanSearchFailedClickListener(final ScanSearchDeviceFailedActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
