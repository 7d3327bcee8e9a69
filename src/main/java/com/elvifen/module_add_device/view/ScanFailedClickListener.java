/*
 * Handles the two buttons of the failed-scan screen, chosen by actionType. With 0, special device
 * types go to a SIM type help screen with the activity's own bundle, and every other type opens
 * the feedback route as a failure report. Any other actionType retries through the activity's
 * netConfigHelper. Both branches ignore a click that CommonUtils3.isFastClick reports as too
 * quick.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.view.View;

import api.config.ApiConfig;

import app.util.CommonUtils3;

public final class ScanFailedClickListener implements View.OnClickListener {

    public final int actionType;
    public final ScanSearchDeviceFailedActivity activity;

    public ScanFailedClickListener(ScanSearchDeviceFailedActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                if (!CommonUtils3.isFastClick()) {
                    ScanSearchDeviceFailedActivity a = activity;
                    // The help screen gets the activity's existing bundle unchanged, while the
                    // feedback route gets a fresh bundle built below.
                    if (ApiConfig.isSpecialDeviceType(a.deviceTypeId)) {
                        a.startActivityWithBundle(Camera4GHelpSelectSimTypeActivity.class, a.bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        // The feedback screen receives cloud type 1, buildDefault "Y" and isFail
                        // true, together with the route flag.
                        bundle.putInt("KEY_CUS_CLOUDTYPE", 1);
                        bundle.putString("buildDefault", "Y");
                        // isShowRoute is set to the opposite of the special device type check.
                        if (ApiConfig.isSpecialDeviceType(a.deviceTypeId)) {
                            bundle.putBoolean("isShowRoute", false);
                        } else {
                            bundle.putBoolean("isShowRoute", true);
                        }
                        bundle.putBoolean("isFail", true);
                        CommonUtils3.navigateWithBundle(bundle,
                                "/app/problem/feedback/activity");
                    }
                }
                break;
            }
            default: {
                if (!CommonUtils3.isFastClick()) {
                    ScanSearchDeviceFailedActivity a = activity;
                    // The activity's deviceStatus is converted by a helper and passed to
                    // netConfigHelper, together with an AddDeviceCallback built from this listener
                    // and the tag 11.
                    a.netConfigHelper.OooooO0(com.google.firebase.messaging.o00Ooo_2.OooOoO0(a.deviceStatus),
                            new AddDeviceCallback(this, 11));
                }
                break;
            }
        }
    }
}
