/*
 * Forwards clicks on SearchDeviceFailedActivity views to that activity's onViewClicked, passing
 * the clicked view along.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;

public final class SearchDeviceFailedClickListener extends ViewClickListener {
    /**
     * Stored per instance, but no branch below treats it differently, so the activity must
     * identify the control from the view it receives.
     */
    public final int mode;

    public final SearchDeviceFailedActivity activity;

    @Override
    public final void onViewClick(View view) {
        // Modes 0 to 4 and every other value all make the same call.
        switch (this.mode) {
            case 0:
                this.activity.onViewClicked(view);
                break;
            case 1:
                this.activity.onViewClicked(view);
                break;
            case 2:
                this.activity.onViewClicked(view);
                break;
            case 3:
                this.activity.onViewClicked(view);
                break;
            case 4:
                this.activity.onViewClicked(view);
                break;
            default:
                this.activity.onViewClicked(view);
                break;
        }
    }

    public SearchDeviceFailedClickListener(SearchDeviceFailedActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
