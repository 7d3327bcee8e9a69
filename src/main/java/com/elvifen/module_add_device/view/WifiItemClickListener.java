/*
 * Handles a tap on a Wi-Fi list item by reading the ssid and password from the activity's name and
 * password fields. It shows a cancelable confirmation dialog whose confirm button hands them to
 * WifiConnectDialogListener2.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.ble.WifiDevice;

public final class WifiItemClickListener implements BaseQuickAdapter.OnItemClickListener {


    public final BleDeviceAndWifiScanActivity activity;

    public WifiItemClickListener(BleDeviceAndWifiScanActivity bleDeviceAndWifiScanActivity) {
        this.activity = bleDeviceAndWifiScanActivity;
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        WifiDevice wifiDevice = (WifiDevice) baseQuickAdapter.getItem(i);
        BleDeviceAndWifiScanActivity bleDeviceAndWifiScanActivity = this.activity;
        // Both values are taken at tap time, so later edits to the fields do not change what this
        // dialog sends.
        String ssid = androidx.core.provider.OooO0o_2.OooO(bleDeviceAndWifiScanActivity.nameEdit);
        String password = androidx.core.provider.OooO0o_2.OooO(bleDeviceAndWifiScanActivity.pwdEdit);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(bleDeviceAndWifiScanActivity);
        // The message shows the ssid and password from the text fields, which are what will be
        // sent on confirming.
        String message = "wifi：" + ssid + "\npwd：" + password;
        dialogBuilder.setMessage(message);
        // Only a confirm button is set, and because the dialog is cancelable, backing out closes
        // it without storing anything.
        dialogBuilder.setPositiveButton("确认", new WifiConnectDialogListener2(bleDeviceAndWifiScanActivity, ssid, password));
        dialogBuilder.setCancelable(true);
        dialogBuilder.show();
    }
}
