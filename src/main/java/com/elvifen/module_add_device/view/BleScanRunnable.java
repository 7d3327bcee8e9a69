/*
 * Runs a delayed step for BleDeviceAndWifiScanActivity. Mode 0 moves the activity from state 4 to
 * state 5 and does nothing in any other state, so a late run after the state has changed has no
 * effect. Other modes start Wi-Fi configuration through the activity's static helper.
 */
package com.elvifen.module_add_device.view;

public final class BleScanRunnable implements Runnable {
    public final int mode;
    public final BleDeviceAndWifiScanActivity activity;

    public BleScanRunnable(BleDeviceAndWifiScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    BleDeviceAndWifiScanActivity activity = this.activity;
                    if (activity.state == 4) {
                        activity.switchState(5);
                    }
                    return;
                }
            default:
                BleDeviceAndWifiScanActivity.startWifiConfig(this.activity);
                return;
        }
    }
}
