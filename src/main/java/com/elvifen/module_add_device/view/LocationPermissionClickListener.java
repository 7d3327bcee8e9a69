package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

/**
 * OK of the router Wi-Fi page's "location permission needed" notice: fine and coarse location are
 * asked for, and the answer goes to PermissionResultCallback (kind 2); a refusal shows the guide to
 * the settings, which also keeps this notice from coming back on resume.
 */
public final class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final RouterWiFiActivity activity;

    public LocationPermissionClickListener(RouterWiFiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.subscribeAfterPermission(new PermissionResultCallback(this.activity, this.kind),
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }
}
