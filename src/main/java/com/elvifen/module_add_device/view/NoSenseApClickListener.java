/*
 * Forwards a debounced single click to NoSenseApConnectActivity.onViewClicked with the clicked
 * view. Every mode makes the same call, so the mode does not change the outcome and the activity
 * tells the views apart itself.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;
public final class NoSenseApClickListener extends ViewClickListener {
    public final int mode;
    public final NoSenseApConnectActivity activity;

    public NoSenseApClickListener(NoSenseApConnectActivity noSenseApConnectActivity, int mode) {
        this.mode = mode;
        this.activity = noSenseApConnectActivity;
    }

    @Override
    public final void onSingleClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            case 1:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
