/*
 * Click listener for DeviceOperationActivity; every kind, 0, 1 or any other, calls onNextClick
 * with the clicked view, so the kind does not change the outcome.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;

public final class NextClickListener extends ViewClickListener {

    public final int kind;
    public final DeviceOperationActivity activity;

    public NextClickListener(DeviceOperationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onNextClick(view);
                return;
            case 1:
                this.activity.onNextClick(view);
                return;
            default:
                this.activity.onNextClick(view);
                return;
        }
    }
}
