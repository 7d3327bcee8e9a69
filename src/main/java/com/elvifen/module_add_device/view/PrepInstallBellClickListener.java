/*
 * Forwards clicks on the install-preparation screen to PrepInstallBellActivity.onViewClicked(view)
 * with the clicked view.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;
public final class PrepInstallBellClickListener extends ViewClickListener {
    public final int type;
    public final PrepInstallBellActivity activity;

    public PrepInstallBellClickListener(PrepInstallBellActivity prepInstallBellActivity, int type) {
        this.type = type;
        this.activity = prepInstallBellActivity;
    }

    @Override // clicks.ViewClickListener
    public final void onViewClick(View view) {
        // Both branches make the same call, so the type only distinguishes listener instances and
        // never changes behaviour.
        switch (this.type) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
