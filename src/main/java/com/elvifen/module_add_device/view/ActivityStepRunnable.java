/*
 * Runs one of several permission and scan steps for the add-device screens, chosen by the type
 * code fixed at construction. Each case casts target to the holder or screen it expects and reads
 * or sets that activity's fields. It then either continues through permissionGranted() or shows a
 * location-permission dialog whose button listener receives the same activity. Cases 1 and 2 raise
 * isPendingRefresh, and while that flag is set, cases 0 and 3 return at once without checking
 * anything.
 */
package com.elvifen.module_add_device.view;

import android.os.Build;

import com.velrizo.smarteye.R;

import app.util.CommonUtils2;

public final class ActivityStepRunnable implements Runnable {
    public final int type;
    /**
     * Its runtime class must match the type; a mismatch, such as type 7 paired with an activity,
     * throws ClassCastException in run().
     */
    public final Object target;

    public ActivityStepRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean granted;
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0: {
                AddSeriesTypeActivity addSeriesTypeActivity = ((AddSeriesTypeListener) obj).activity;
                // When a refresh is already pending, the whole check is skipped; case 1 is one
                // place that raises this flag.
                if (!addSeriesTypeActivity.isPendingRefresh) {
                    // From API level 29, both fine and coarse location must be granted; on older
                    // releases coarse alone is enough, so an API 28 device with only coarse
                    // passes.
                    if (Build.VERSION.SDK_INT >= 29) {
                        granted = addSeriesTypeActivity.tokenReceiver.isGranted("android.permission.ACCESS_FINE_LOCATION") && addSeriesTypeActivity.tokenReceiver.isGranted("android.permission.ACCESS_COARSE_LOCATION");
                    } else {
                        granted = addSeriesTypeActivity.tokenReceiver.isGranted("android.permission.ACCESS_COARSE_LOCATION");
                    }
                    if (!granted) {
                        // The check is closed before the explanatory dialog appears, and the
                        // dialog's listener gets the activity with code 1.
                        addSeriesTypeActivity.finishPermissionCheck();
                        CommonUtils2.showSimpleDialog(addSeriesTypeActivity, addSeriesTypeActivity.getString(R.string.com_need_location_permission), new PermissionDialogListener(addSeriesTypeActivity, 1), false);
                        return;
                    } else {
                        addSeriesTypeActivity.permissionGranted();
                        return;
                    }
                }
                return;
            }
            case 1: {
                AddSeriesTypeListener addSeriesTypeCallback2 = (AddSeriesTypeListener) obj;
                AddSeriesTypeActivity addSeriesTypeActivity = addSeriesTypeCallback2.activity;
                // Both refresh flags go up before the dialog is shown, so a case-0 run that
                // follows does nothing while the refresh is pending.
                addSeriesTypeActivity.resumeRefresh = true;
                addSeriesTypeActivity.isPendingRefresh = true;
                addSeriesTypeActivity.showPermissionDialog();
                addSeriesTypeCallback2.activity.finishPermissionCheck();
                return;
            }
            case 2: {
                AddSeriesTypeByServerActivity addSeriesTypeByServerActivity = ((AddSeriesTypeCallback) obj).activity;
                addSeriesTypeByServerActivity.needRefreshOnResume = true;
                addSeriesTypeByServerActivity.isPendingRefresh = true;
                addSeriesTypeByServerActivity.showPermissionDialog();
                return;
            }
            case 3: {
                AddSeriesTypeByServerActivity addSeriesTypeByServerActivity = ((AddSeriesTypeCallback) obj).activity;
                if (addSeriesTypeByServerActivity.isPendingRefresh) {
                    return;
                }
                // Unlike cases 0 and 6, this path requires both fine and coarse location on every
                // API level.
                if (!addSeriesTypeByServerActivity.tokenReceiver.isGranted("android.permission.ACCESS_FINE_LOCATION") || !addSeriesTypeByServerActivity.tokenReceiver.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
                    CommonUtils2.showSimpleDialog(addSeriesTypeByServerActivity, addSeriesTypeByServerActivity.getString(R.string.com_need_location_permission), new PermissionDialogClickListener(addSeriesTypeByServerActivity, 0), false);
                    return;
                } else {
                    addSeriesTypeByServerActivity.permissionGranted();
                    return;
                }
            }
            case 5: {
                BleSearchDeviceActivity bleSearchDeviceActivity = (BleSearchDeviceActivity) obj;
                int defaultFlag = BleSearchDeviceActivity.DEFAULT_FLAG;
                // Only restarts the scan timeout; no permission is examined here.
                bleSearchDeviceActivity.resetScanTimeout();
                return;
            }
            case 6: {
                BleSearchDeviceActivity bleSearchDeviceActivity = ((BleSearchCallback) obj).activity;
                int defaultFlag = BleSearchDeviceActivity.DEFAULT_FLAG;
                if (Build.VERSION.SDK_INT >= 29) {
                    granted = bleSearchDeviceActivity.tokenReceiver.isGranted("android.permission.ACCESS_FINE_LOCATION") && bleSearchDeviceActivity.tokenReceiver.isGranted("android.permission.ACCESS_COARSE_LOCATION");
                } else {
                    granted = bleSearchDeviceActivity.tokenReceiver.isGranted("android.permission.ACCESS_COARSE_LOCATION");
                }
                if (!granted) {
                    CommonUtils2.showSimpleDialog(bleSearchDeviceActivity, bleSearchDeviceActivity.getString(R.string.com_need_location_permission), new PermissionDialogClickListener2(bleSearchDeviceActivity, 1), false);
                    return;
                } else {
                    bleSearchDeviceActivity.permissionGranted();
                    return;
                }
            }
            case 7:
                ((BleSearchDeviceFragment) obj).setViewState(2);
                return;
            default:
                ((ScanResultCallback) obj).activity.checkLocationPermission();
                return;
        }
    }
}
