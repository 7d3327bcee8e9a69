package com.elvifen.module_add_device.view;

import app.ResultCallback;

/**
 * The router Wi-Fi page's permission answers (kind 1, the Bluetooth permissions; kind 2, location):
 * granted, the page's Bluetooth and location state (or its Wi-Fi state) is shown again; refused,
 * the page's guide to grant them in the settings is shown.
 */
public final class PermissionResultCallback implements ResultCallback {
    public final int kind;
    public final RouterWiFiActivity activity;

    public PermissionResultCallback(RouterWiFiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        if (this.kind == 1) {
            this.activity.updateBluetoothViews();
        } else {
            this.activity.checkLocationPermission();
        }
    }

    @Override
    public final void onError() {
        this.activity.showPermissionDialog();
    }
}
