/*
 * Handles clicks on the Wi-Fi change guide screen, and the index fixed at construction picks the
 * action. Index 0 closes the permission dialog and asks the system to turn Bluetooth on; the first
 * time, it also registers a receiver for adapter state changes. Index 1 is the main button: it
 * resets a failed screen to the guide and then requests Bluetooth permission. If the user came
 * back from settings, it checks the grants again first. Any other index only closes the permission
 * dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import app.text2.MiscUtils;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.velrizo.smarteye.R;

import app.ble.BleSessionManager;
import app.util.CommonUtils3;
import app.zaldavo.ActionReceiver;

public final class WifiConnectGuideClickListener implements View.OnClickListener {
    public final int index;
    public final WifiConnectGuideActivity activity;

    public WifiConnectGuideClickListener(WifiConnectGuideActivity wifiConnectGuideActivity, int i) {
        this.index = i;
        this.activity = wifiConnectGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        WifiConnectGuideActivity wifiConnectGuideActivity = this.activity;
        if (i == 0) {
            if (!CommonUtils3.isFastClick()) {
                wifiConnectGuideActivity.permissionDialog.dismiss();
                // The receiver is created and registered only once and kept in presenter, so
                // repeated taps do not register several receivers for STATE_CHANGED.
                if (wifiConnectGuideActivity.presenter == null) {
                    wifiConnectGuideActivity.presenter = new ActionReceiver(wifiConnectGuideActivity, 19);
                    wifiConnectGuideActivity.registerReceiver(wifiConnectGuideActivity.presenter, MiscUtils.intentFilterForAction("android.bluetooth.adapter.action.STATE_CHANGED"));
                }
                // REQUEST_ENABLE is the standard action that asks the user to turn Bluetooth on.
                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                intent.putExtra("android.intent.extra.PACKAGE_NAME", wifiConnectGuideActivity.getPackageName());
                wifiConnectGuideActivity.startActivity(intent);
            }
        } else if (i == 1) {
            // The button text works as a state marker. When it reads the try-again text set by
            // WifiConnectGuideCallback.onDevicesFound, the image and texts go back to the guide
            // and the button back to next.
            if (wifiConnectGuideActivity.getString(R.string.com_try_again).equals(wifiConnectGuideActivity.btnNext.getText().toString())) {
                if (wifiConnectGuideActivity.cameraInfo.getDevTypeID() == 4) {
                    wifiConnectGuideActivity.guideImage.setImageResource(R.drawable.ic_connect_wifi_bell);
                } else {
                    wifiConnectGuideActivity.guideImage.setImageResource(R.drawable.ic_connect_wifi_low);
                }
                wifiConnectGuideActivity.tvTitle.setText(wifiConnectGuideActivity.getString(R.string.com_change_wi_fi));
                wifiConnectGuideActivity.tvTip.setText(wifiConnectGuideActivity.getString(R.string.com_stay_close_device_ensure_has));
                wifiConnectGuideActivity.btnNext.setText(wifiConnectGuideActivity.getString(R.string.com_next));
            }
            if (wifiConnectGuideActivity.returnedFromSettings) {
                // The flag is cleared first, so the recheck happens only once for each return from
                // settings.
                wifiConnectGuideActivity.returnedFromSettings = false;
                // On API 31 and above, both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be granted;
                // on older versions BLUETOOTH must be granted. In both cases Bluetooth must also
                // be enabled, otherwise showPermissionDialog5 is shown instead of the request.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (wifiConnectGuideActivity.tokenReceiver.isGranted("android.permission.BLUETOOTH_CONNECT") && wifiConnectGuideActivity.tokenReceiver.isGranted("android.permission.BLUETOOTH_SCAN") && BleSessionManager.isBluetoothEnabled()) {
                        wifiConnectGuideActivity.requestBluetoothPermission();
                    } else {
                        wifiConnectGuideActivity.showPermissionDialog5();
                    }
                } else if (wifiConnectGuideActivity.tokenReceiver.isGranted("android.permission.BLUETOOTH") && BleSessionManager.isBluetoothEnabled()) {
                    wifiConnectGuideActivity.requestBluetoothPermission();
                } else {
                    wifiConnectGuideActivity.showPermissionDialog5();
                }
            } else {
                wifiConnectGuideActivity.requestBluetoothPermission();
            }
        } else if (i != 2) {
            wifiConnectGuideActivity.permissionDialog.dismiss();
        } else {
            wifiConnectGuideActivity.permissionDialog.dismiss();
        }
    }
}
