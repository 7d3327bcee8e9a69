/*
 * Forwards clicks on the power-on screen to PowerOnActivity.onViewClicked(view), which decides
 * what to do from the view it receives.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;
public final class PowerOnClickListener extends ViewClickListener {
    public final int type;
    public final PowerOnActivity activity;

    public PowerOnClickListener(PowerOnActivity powerOnActivity, int type) {
        this.type = type;
        this.activity = powerOnActivity;
    }

    @Override // clicks.ViewClickListener
    public final void onViewClick(View view) {
        // All four branches make the same call, so the type never changes behaviour; any value,
        // even an unlisted one, ends in onViewClicked.
        switch (this.type) {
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
                this.activity.onViewClicked(view);
                return;
        }
    }
}
