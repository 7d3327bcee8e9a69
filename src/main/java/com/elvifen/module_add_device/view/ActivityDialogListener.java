package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

/**
 * OK of the router Wi-Fi page's "grant the permissions" guide: the dialog closes and the app's
 * page of the system settings opens, where the permissions are granted.
 */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final RouterWiFiActivity activity;

    public ActivityDialogListener(RouterWiFiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.openAppSettings();
    }
}
