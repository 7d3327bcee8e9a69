/*
 * Forwards clicks on the reset screen to ResetDevHuntActivity.onViewClicked(view), which branches
 * on the clicked view.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;
public final class ResetDevHuntViewClickListener extends ViewClickListener {
    public final int type;
    public final ResetDevHuntActivity activity;

    public ResetDevHuntViewClickListener(ResetDevHuntActivity resetDevHuntActivity, int type) {
        this.type = type;
        this.activity = resetDevHuntActivity;
    }

    @Override // clicks.ViewClickListener
    public final void onViewClick(View view) {
        // All three branches make the same call, so any type value, listed or not, reaches
        // onViewClicked.
        switch (this.type) {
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
