package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

/**
 * The Wi-Fi screen's location prompt: confirming it sends the user to the app's settings.
 */
public final class DelayedCheckRunnable implements DialogInterface.OnClickListener {

    public final RouterWiFiActivity activity;
    public final int kind;

    public DelayedCheckRunnable(RouterWiFiActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.openAppSettings();
    }
}
