/*
 * Confirm action of the Wi-Fi dialog in BleDeviceAndWifiScanActivity. It stores the chosen ssid
 * and password on the activity, switches to state 4, arms a 20-second timeout and starts Wi-Fi
 * configuration.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

public final class WifiConnectDialogListener2 implements DialogInterface.OnClickListener {


    public final BleDeviceAndWifiScanActivity activity;
    public final String password;
    public final String ssid;

    public WifiConnectDialogListener2(BleDeviceAndWifiScanActivity bleDeviceAndWifiScanActivity, String str, String str2) {
        this.activity = bleDeviceAndWifiScanActivity;
        this.ssid = str;
        this.password = str2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        BleDeviceAndWifiScanActivity bleDeviceAndWifiScanActivity = this.activity;
        // startWifiConfig receives only the activity, so these fields are set before it is called.
        bleDeviceAndWifiScanActivity.wifiSsid = this.ssid;
        bleDeviceAndWifiScanActivity.wifiPassword = this.password;
        bleDeviceAndWifiScanActivity.switchState(4);
        // The timeout runnable is created once and reused. Removing it before posting means a
        // repeated confirm restarts the 20 seconds instead of queueing several timeouts.
        if (bleDeviceAndWifiScanActivity.scanTimeoutTask == null) {
            bleDeviceAndWifiScanActivity.scanTimeoutTask = new BleScanRunnable(bleDeviceAndWifiScanActivity, 0);
        }
        bleDeviceAndWifiScanActivity.handler.removeCallbacks(bleDeviceAndWifiScanActivity.scanTimeoutTask);
        bleDeviceAndWifiScanActivity.handler.postDelayed(bleDeviceAndWifiScanActivity.scanTimeoutTask, 20000L);
        BleDeviceAndWifiScanActivity.startWifiConfig(bleDeviceAndWifiScanActivity);
    }
}
