/*
 * Handles the buttons of a location-related dialog on the router Wi-Fi screen. Type 0 sends the
 * user to the system location settings, and any other type hands the cancel to RouterWiFiActivity.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.content.Intent;

public final class RouterWiFiDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final RouterWiFiActivity activity;

    public RouterWiFiDialogClickListener(RouterWiFiActivity routerWiFiActivity, int type) {
        this.type = type;
        this.activity = routerWiFiActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        RouterWiFiActivity routerWiFiActivity = this.activity;
        // The pressed button (which) is never consulted; the type alone decides the action.
        switch (type) {
            case 0:
                int lockFlag = RouterWiFiActivity.MODE_NONE;
                dialog.dismiss();
                // The dialog is dismissed first, then settings are opened for result with code 32,
                // so the return arrives in the activity's onActivityResult.
                routerWiFiActivity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 32);
                return;
            default:
                int switchFlag = RouterWiFiActivity.MODE_NONE;
                routerWiFiActivity.handleDialogCancel();
                return;
        }
    }
}
