/*
 * Click handler for BleDeviceAndWifiScanActivity whose action is chosen by a type fixed at
 * construction. Type 0 appends a fixed Wi-Fi entry to wifiList and refreshes the adapter, but only
 * while state is 3. Every other type starts a scan and requests BLE permission unless state is 1.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import app.ble.WifiDevice;

public final class BleClickListener implements View.OnClickListener {


    public final int type;
    public final BleDeviceAndWifiScanActivity activity;

    public BleClickListener(BleDeviceAndWifiScanActivity bleDeviceAndWifiScanActivity, int i) {
        this.type = i;
        this.activity = bleDeviceAndWifiScanActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        BleDeviceAndWifiScanActivity bleDeviceAndWifiScanActivity = this.activity;
        switch (i) {
            case 0:
                if (bleDeviceAndWifiScanActivity.state == 3) {
                    // Each click in state 3 adds another entry, so repeated clicks leave
                    // duplicates in wifiList.
                    WifiDevice wifiDevice = new WifiDevice("点击链接", 1, -20, "");
                    bleDeviceAndWifiScanActivity.wifiList.add(wifiDevice);
                    bleDeviceAndWifiScanActivity.wifiAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                // State 1 blocks a second start, and type 1 and the default branch behave the
                // same.
                if (bleDeviceAndWifiScanActivity.state != 1) {
                    bleDeviceAndWifiScanActivity.startScan();
                    bleDeviceAndWifiScanActivity.requestBlePermission();
                    return;
                }
                return;
            default:
                if (bleDeviceAndWifiScanActivity.state != 1) {
                    bleDeviceAndWifiScanActivity.startScan();
                    bleDeviceAndWifiScanActivity.requestBlePermission();
                    return;
                }
                return;
        }
    }
}
