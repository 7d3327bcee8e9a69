/*
 * Click listener for DoneInstallBellActivity that passes the clicked view to onViewClicked; both
 * branches do the same, so the kind value has no effect.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;

public final class DoneInstallClickListener extends ViewClickListener {

    public final int kind;
    public final DoneInstallBellActivity activity;

    public DoneInstallClickListener(DoneInstallBellActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onViewClicked(view);
                return;
            default:
                this.activity.onViewClicked(view);
                return;
        }
    }
}
