/*
 * Handles a dialog button press for one of three activities, picked by the type given at
 * construction. Each branch casts the stored BaseActivity to the class that matches the type, so a
 * mismatched pair throws ClassCastException, and each branch dismisses the dialog before acting.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import com.fenrofen.base.base.activity.BaseActivity;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    /**
     * 0 pairs with UpdateDeviceActivity, 1 with WifiSelectActivity2, and any other value with
     * WifiSleepActivity.
     */
    public final int type;

    public DialogButtonClickListener(BaseActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i2) {
            case 0: {
                UpdateDeviceActivity updateDeviceActivity = (UpdateDeviceActivity) baseActivity;
                dialogInterface.dismiss();
                updateDeviceActivity.finish();
                return;
            }
            case 1: {
                WifiSelectActivity2 wifiSelectActivity2 = (WifiSelectActivity2) baseActivity;
                dialogInterface.dismiss();
                // Marks the empty-password tip as confirmed; the activity stays open here.
                wifiSelectActivity2.exitConfirmed = true;
                return;
            }
            default: {
                WifiSleepActivity wifiSleepActivity = (WifiSleepActivity) baseActivity;
                dialogInterface.dismiss();
                // Passes a WifiSleepCallback with fine, coarse and background location permissions
                // to subscribeAfterPermission.
                wifiSleepActivity.subscribeAfterPermission(new WifiSleepCallback(wifiSleepActivity, 0),
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_BACKGROUND_LOCATION");
                return;
            }
        }
    }
}
