/*
 * Handles two buttons of the reset screen: type 0 shows a fixed toast message, and any other type
 * asks the system to turn Bluetooth on when needed.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.view.View;

import app.ble.BleSessionManager;

public final class ResetDevHuntClickListener implements View.OnClickListener {
    public final int type;
    public final ResetDevHuntActivity activity;

    public ResetDevHuntClickListener(ResetDevHuntActivity resetDevHuntActivity, int type) {
        this.type = type;
        this.activity = resetDevHuntActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ResetDevHuntActivity resetDevHuntActivity = this.activity;
        switch (type) {
            case 0:
                int initialFlag = ResetDevHuntActivity.INITIAL_FLAG;
                resetDevHuntActivity.showToastMessage("跳转狩猎相机H5");
                return;
            default:
                // The request fires only for device type 16 while Bluetooth is off; it uses
                // startActivity, so the screen gets no result back, and other device types ignore
                // the tap.
                if (resetDevHuntActivity.deviceType == 16 && !BleSessionManager.isBluetoothEnabled()) {
                    resetDevHuntActivity.startActivity(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                }
                return;
        }
    }
}
