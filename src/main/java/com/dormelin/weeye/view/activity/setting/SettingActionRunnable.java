/*
 * Runs one UI step for one of several settings screens, chosen by caseId, which also fixes the
 * type the payload is cast to. Success cases for mode writes hide the loader, store the new mode,
 * show the success toast and refresh the selection. Other cases check location permissions before
 * going on, poll the device every three seconds by reposting themselves, or update a single view.
 * A payload of the wrong type for its caseId fails with ClassCastException when run.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils;
import app.util.CommonUtils2;

import android.os.Build;

import app.callback11.DeviceManager;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.device.OrientationListener;

public final class SettingActionRunnable implements Runnable {
    public final int caseId;
    public final Object payload;

    /**
     * Arguments come as (payload, caseId), the reverse of SettingUiRunnable's order.
     */
    public SettingActionRunnable(Object obj, int i) {
        this.caseId = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        Object obj = this.payload;
        switch (i) {
            // Cases 0 and 1 behave the same: the written value becomes workMode, and the work-mode
            // icons are redrawn from it.
            case 0:
                AovWorkModeCallback aovWorkModeCallback = (AovWorkModeCallback) obj;
                AOVWorkModeActivity aOVWorkModeActivity = aovWorkModeCallback.activity;
                aOVWorkModeActivity.dismissLoading();
                int i2 = aovWorkModeCallback.value;
                aOVWorkModeActivity.workMode = i2;
                aOVWorkModeActivity.showToast(R.string.toast_set_success);
                aOVWorkModeActivity.updateWorkModeIcons(i2);
                return;
            case 1:
                AovWorkModeCallback aovWorkModeCallback2 = (AovWorkModeCallback) obj;
                AOVWorkModeActivity aOVWorkModeActivity2 = aovWorkModeCallback2.activity;
                aOVWorkModeActivity2.dismissLoading();
                int i3 = aovWorkModeCallback2.value;
                aOVWorkModeActivity2.workMode = i3;
                aOVWorkModeActivity2.showToast(R.string.toast_set_success);
                aOVWorkModeActivity2.updateWorkModeIcons(i3);
                return;
            // Case 2 applies the value to aovMode2 instead, so an AovWorkModeCallback with any
            // type other than 0 or 1 ends here.
            case 2:
                AovWorkModeCallback aovWorkModeCallback3 = (AovWorkModeCallback) obj;
                AOVWorkModeActivity aOVWorkModeActivity3 = aovWorkModeCallback3.activity;
                aOVWorkModeActivity3.dismissLoading();
                int i4 = aovWorkModeCallback3.value;
                aOVWorkModeActivity3.aovMode2 = i4;
                aOVWorkModeActivity3.showToast(R.string.toast_set_success);
                aOVWorkModeActivity3.updateAovMode2Icons(i4);
                return;
            case 3:
                ((AlexaCallbacks) obj).activity.finish();
                return;
            // Battery screen: the value becomes currentMode, and selectMode highlights it.
            case 4:
                SettingResultCallback3 settingResultCallback3 = (SettingResultCallback3) obj;
                BatteryManagerTotalActivity batteryManagerTotalActivity = (BatteryManagerTotalActivity) settingResultCallback3.activity;
                batteryManagerTotalActivity.dismissLoading();
                int i5 = settingResultCallback3.value;
                batteryManagerTotalActivity.currentMode = i5;
                batteryManagerTotalActivity.showToast(R.string.toast_set_success);
                batteryManagerTotalActivity.selectMode(i5);
                return;
            // Location gate for the device info screen, skipped once permissionAsked is set, which
            // case 6 does. From API 29 both fine and coarse location must be granted, and below
            // that coarse alone. If any is missing, a dialog with a DeviceInfoDialogClickListener
            // is shown and permissionGranted is not called.
            case 5:
                DeviceInfoActivity deviceInfoActivity = ((DeviceBleCallback) obj).activity;
                if (!deviceInfoActivity.permissionAsked) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (!deviceInfoActivity.tokenReceiver.isGranted("android.permission.ACCESS_FINE_LOCATION") || !deviceInfoActivity.tokenReceiver.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
                            String string = deviceInfoActivity.getString(R.string.com_need_location_permission);
                            DeviceInfoDialogClickListener deviceInfoDialogClickListener = new DeviceInfoDialogClickListener(deviceInfoActivity, 1);
                            CommonUtils2.showSimpleDialog(deviceInfoActivity, string, deviceInfoDialogClickListener, false);
                            return;
                        }
                    } else if (!deviceInfoActivity.tokenReceiver.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
                        String string2 = deviceInfoActivity.getString(R.string.com_need_location_permission);
                        DeviceInfoDialogClickListener deviceInfoDialogClickListener2 = new DeviceInfoDialogClickListener(deviceInfoActivity, 1);
                        CommonUtils2.showSimpleDialog(deviceInfoActivity, string2, deviceInfoDialogClickListener2, false);
                        return;
                    }
                    // Reached only when every location permission required for this API level is
                    // granted.
                    deviceInfoActivity.permissionGranted();
                    return;
                }
                return;
            // Marks the permission as asked before showing the dialog, so any later case 5 run
            // does nothing.
            case 6:
                DeviceBleCallback deviceBleCallback = (DeviceBleCallback) obj;
                DeviceInfoActivity deviceInfoActivity2 = deviceBleCallback.activity;
                String[] strArr = DeviceInfoActivity.PERMISSIONS;
                deviceInfoActivity2.getClass();
                DeviceInfoActivity deviceInfoActivity3 = deviceBleCallback.activity;
                deviceInfoActivity3.permissionAsked = true;
                deviceInfoActivity3.showPermissionDialog();
                return;
            // Polling loop: while the activity is not finishing, each run sends setIotModel and
            // reposts this same runnable 3000 ms later, so calls go out at 0 s, 3 s, 6 s and so
            // on. The loop ends only when a run finds the activity finishing.
            case 7:
                GuidePetManualRepairActivity guidePetManualRepairActivity = (GuidePetManualRepairActivity) obj;
                if (guidePetManualRepairActivity.isFinishing()) {
                    return;
                }
                DeviceManager.getInstance().setIotModel(new GuidePetRepairCallback(guidePetManualRepairActivity, 0));
                // Reposting this object keeps caseId and payload the same on every repeat.
                guidePetManualRepairActivity.refreshHandler.postDelayed(this, 3000L);
                return;
            // Motion screen: the value becomes workMode, and selectWorkMode shows it.
            case 8:
                SettingResultCallback3 settingResultCallback32 = (SettingResultCallback3) obj;
                MotionActivity motionActivity = (MotionActivity) settingResultCallback32.activity;
                motionActivity.dismissLoading();
                int i6 = settingResultCallback32.value;
                motionActivity.workMode = i6;
                motionActivity.showToast(R.string.toast_set_success);
                motionActivity.selectWorkMode(i6);
                return;
            // Shows whether the app is exempt from battery optimization; nothing happens if
            // backstageText has not been bound.
            case 9:
                PermissionSettingActivity permissionSettingActivity = (PermissionSettingActivity) obj;
                if (permissionSettingActivity.backstageText != null) {
                    if (CommonUtils.isIgnoringBatteryOptimizations(permissionSettingActivity)) {
                        permissionSettingActivity.backstageText.setText(permissionSettingActivity.getString(R.string.com_opened));
                        return;
                    } else {
                        permissionSettingActivity.backstageText.setText(permissionSettingActivity.getString(R.string.com_no_opened));
                        return;
                    }
                }
                return;
            // The new OrientationListener is kept on the activity before it is enabled, so the
            // activity holds a reference to the running listener.
            case 10:
                PetVlogActivity petVlogActivity = (PetVlogActivity) obj;
                PetVlogActivity petVlogActivity2 = PetVlogActivity.instance;
                OrientationListener orientationListener = new OrientationListener(petVlogActivity, petVlogActivity, 7);
                petVlogActivity.orientationListener = orientationListener;
                orientationListener.enable();
                return;
            case 11:
                ((SetPasswordActivity) obj).setLoadingVisible(true);
                return;
            // Same three-second polling loop as case 7, driven by StuckFeedRepairCallback.
            case 12:
                StuckFeedRepairActivity stuckFeedRepairActivity = (StuckFeedRepairActivity) obj;
                if (stuckFeedRepairActivity.isFinishing()) {
                    return;
                }
                DeviceManager.getInstance().setIotModel(new StuckFeedRepairCallback(stuckFeedRepairActivity, 0));
                stuckFeedRepairActivity.refreshHandler.postDelayed(this, 3000L);
                return;
            // Every caseId not matched above lands here. It runs the same location check as case 5
            // for the Wi-Fi guide screen but with no permissionAsked guard, so it checks again on
            // each run.
            default:
                WifiConnectGuideActivity wifiConnectGuideActivity = ((WifiConnectGuideCallback) obj).activity;
                int i7 = WifiConnectGuideActivity.DEFAULT_CODE;
                if (Build.VERSION.SDK_INT >= 29) {
                    if (!wifiConnectGuideActivity.tokenReceiver.isGranted("android.permission.ACCESS_FINE_LOCATION") || !wifiConnectGuideActivity.tokenReceiver.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
                        String string3 = wifiConnectGuideActivity.getString(R.string.com_need_location_permission);
                        WifiGuideDialogListener wifiGuideDialogListener = new WifiGuideDialogListener(wifiConnectGuideActivity, 2);
                        CommonUtils2.showSimpleDialog(wifiConnectGuideActivity, string3, wifiGuideDialogListener, false);
                        return;
                    }
                } else if (!wifiConnectGuideActivity.tokenReceiver.isGranted("android.permission.ACCESS_COARSE_LOCATION")) {
                    String string4 = wifiConnectGuideActivity.getString(R.string.com_need_location_permission);
                    WifiGuideDialogListener wifiGuideDialogListener2 = new WifiGuideDialogListener(wifiConnectGuideActivity, 2);
                    CommonUtils2.showSimpleDialog(wifiConnectGuideActivity, string4, wifiGuideDialogListener2, false);
                    return;
                }
                wifiConnectGuideActivity.permissionGranted();
                return;
        }
    }
}
