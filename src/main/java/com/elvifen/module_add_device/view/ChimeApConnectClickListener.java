/*
 * Routes a view click to the chime AP activity by the mode fixed at construction: mode 0 plays a
 * sound.
 */
package com.elvifen.module_add_device.view;

import click.ViewClickListener;
import android.view.View;

public final class ChimeApConnectClickListener extends ViewClickListener {
    public final int mode;
    public final ChimeApConnectActivity activity;

    public ChimeApConnectClickListener(ChimeApConnectActivity chimeApConnectActivity, int i) {
        this.mode = i;
        this.activity = chimeApConnectActivity;
    }

    @Override
    public final void onViewClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.playSound();
                return;
            // Any mode other than 0, such as 1 or -3, lands here.
            default:
                this.activity.goWifiSettingActivity();
                return;
        }
    }
}
