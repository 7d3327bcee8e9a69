package com.elvifen.module_add_device.view.lock;

import android.os.Build;

/**
 * The palm vein collect page's permission steps, run 200 ms after an answer so the system dialog
 * has closed (as the add-device type page's ActivityStepRunnable runs them): kind 2, after the
 * Bluetooth permissions were granted, goes on to location (already granted: the collect starts;
 * otherwise it is asked for, and PalmVeinPrepareCallback answers it); kind 3, after a refusal, shows
 * the page's guide to the permissions.
 */
public final class FormatTimeoutRunnable implements Runnable {
    public final int kind;
    public final PalmVeinPrepareCallback callback;

    public FormatTimeoutRunnable(PalmVeinPrepareCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        PalmVeinCollectPrepareActivity activity = this.callback.activity;
        switch (this.kind) {
            case 2: {
                boolean granted;
                // From API 29 both fine and coarse location are needed; below that coarse alone
                // counts as granted.
                if (Build.VERSION.SDK_INT >= 29) {
                    granted = activity.tokenReceiver.isGranted("android.permission.ACCESS_FINE_LOCATION")
                            && activity.tokenReceiver.isGranted("android.permission.ACCESS_COARSE_LOCATION");
                } else {
                    granted = activity.tokenReceiver.isGranted("android.permission.ACCESS_COARSE_LOCATION");
                }
                if (granted) {
                    activity.permissionGranted();
                } else {
                    activity.subscribeAfterPermission(new PalmVeinPrepareCallback(activity, 3),
                            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                }
                return;
            }
            default:
                activity.showPermissionDialog();
        }
    }
}
