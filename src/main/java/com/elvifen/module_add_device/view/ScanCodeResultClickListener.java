/*
 * The device type for action 0 is read from the screen's extras with a default of 2. Special types
 * go to the SIM type help screen with the same extras. Other types open the feedback route with a
 * fresh bundle that marks a failed add. The continue action either asks for a password through
 * ActivityCallbackDispatcher type 10, whose onChoice later calls handleScanResult, or calls
 * handleScanResult straight away.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.view.View;

import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;

import app.util.DialogUtils;
import app.util.CommonUtils3;
import api.config.ApiConfig;

/**
 * Click listener for the scan result page: action 0 opens the 4G help or the
 * problem feedback page, any other action continues with the scanned device.
 */
public final class ScanCodeResultClickListener implements View.OnClickListener {
    public final int action;
    public final ScanCodeResultShowActivity activity;

    public ScanCodeResultClickListener(ScanCodeResultShowActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ScanCodeResultShowActivity activity = this.activity;
                if (ApiConfig.isSpecialDeviceType(activity.extras.getInt("deviceTypeID", 2))) {
                    activity.startActivityWithBundle(Camera4GHelpSelectSimTypeActivity.class, activity.extras);
                } else {
                    Bundle set = new Bundle();
                    set.putInt("KEY_CUS_CLOUDTYPE", 1);
                    set.putString("buildDefault", "Y");
                    // The serial is added only when the screen was reached by scanning (SCAN_CODE
                    // 1) and the device status has been loaded.
                    if (activity.extras.getInt("SCAN_CODE", 0) == 1) {
                        GetScanCodeDeviceStatus car = activity.deviceStatus;
                        if (car != null) {
                            set.putString("snNum", car.getSn());
                        }
                    }
                    set.putBoolean("isShowRoute", false);
                    set.putBoolean("isFail", true);
                    CommonUtils3.navigateWithBundle(set, "/app/problem/feedback/activity");
                }
                break;
            }
            default:
                ScanCodeResultShowActivity activity = this.activity;
                // This branch needs deviceStatus to be set. Mode 2 is the only mode that prompts
                // for a password.
                if (activity.deviceStatus.getDeviceMode() == 2) {
                    // Device needs a password before continuing
                    DialogUtils.showPasswordDialog(activity, new ActivityCallbackDispatcher(this, 10), null);
                } else {
                    // Passes an empty password, the same value onChoice refuses when it comes from
                    // the dialog.
                    ScanCodeResultShowActivity.handleScanResult(activity, "");
                }
                break;
        }
    }
}
