/*
 * Result and range callbacks for BleDeviceAndWifiScanActivity's BLE work. A failure shows its
 * message as a toast, and a range report stores its address string in bleAddress. An error opens a
 * no-BLE-permission dialog whose two buttons use DismissDialogListener. Success starts a BLE scan
 * through DeviceScanDispatcher when Bluetooth is on, and otherwise asks the system to enable it.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

import app.ble.BleSessionManager;

import app.ResultCallback;

import app.callback.device.RangeCallback;

public final class BleScanCallback2 implements ResultCallback, RangeCallback {


    public final BleDeviceAndWifiScanActivity activity;

    public BleScanCallback2(BleDeviceAndWifiScanActivity bleDeviceAndWifiScanActivity) {
        this.activity = bleDeviceAndWifiScanActivity;
    }

    @Override
    public void onFailure(int i, String str) {
        this.activity.showToastMessage(str);
    }

    @Override
    public void onRange(int i, int i2, String str) {
        // Only the string is kept, and the two int arguments are ignored.
        this.activity.bleAddress = str;
    }

    @Override
    public void onError() {
        BleDeviceAndWifiScanActivity bleDeviceAndWifiScanActivity = this.activity;
        CommonUtils2.createMessageDialog(bleDeviceAndWifiScanActivity, bleDeviceAndWifiScanActivity.getString(R.string.alert_tips), this.activity.getString(R.string.tip_no_ble_permission), "确定", new DismissDialogListener(6), "取消", new DismissDialogListener(7), false);
    }

    @Override
    public void onSuccess() {
        int i = BleDeviceAndWifiScanActivity.INITIAL_STATE;
        if (BleSessionManager.isBluetoothEnabled()) {
            this.activity.bleScanner.startScan(new DeviceScanDispatcher(this.activity, 1));
        } else {
            // No scan is started on this path, only the system request to turn Bluetooth on.
            this.activity.startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
        }
    }
}
