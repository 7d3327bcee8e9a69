/*
 * Click listener for DistributionActivity, driven through the ViewClickListener base's
 * onViewClick. Kinds 0, 1 and 2 all pass the clicked view to onViewClicked, and any other kind
 * triggers onBackClick.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;

public final class DistributionClickListener extends ViewClickListener {

    public final int kind;
    public final DistributionActivity activity;

    public DistributionClickListener(DistributionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            case 1:
                this.activity.onViewClicked(view);
                return;
            case 2:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onBackClick();
                return;
        }
    }
}
