/*
 * Forwards clicks on SelectVisualBellTypeActivity views to that activity's onViewClicked, with the
 * clicked view as the only input.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;

public final class SelectVisualBellClickListener extends ViewClickListener {
    public final int mode;

    public final SelectVisualBellTypeActivity activity;

    @Override
    public final void onViewClick(View view) {
        // Modes 0, 1 and all others make the same call, so the view alone tells the activity which
        // control was pressed.
        switch (this.mode) {
            case 0:
                this.activity.onViewClicked(view);
                break;
            case 1:
                this.activity.onViewClicked(view);
                break;
            default:
                this.activity.onViewClicked(view);
                break;
        }
    }

    public SelectVisualBellClickListener(SelectVisualBellTypeActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
