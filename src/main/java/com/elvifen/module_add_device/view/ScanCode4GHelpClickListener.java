/*
 * Handles two buttons on the 4G help screen, chosen by action, and both ignore clicks that
 * isFastClick flags. Action 0 opens ApnInfoActivity with the screen's extras. Any other action
 * checks the phone's own connection and routes the user by what it finds. It also reports that
 * case through EventReporter under the device's license ID.
 */
package com.elvifen.module_add_device.view;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.velrizo.smarteye.R;

import app.cache2.EventReporter;
import app.util.CommonUtils2;
import app.util.CommonUtils;
import app.util.CommonUtils3;

public final class ScanCode4GHelpClickListener implements View.OnClickListener {
    public final int action;
    public final ScanCode4GHelpActivity activity;

    public ScanCode4GHelpClickListener(ScanCode4GHelpActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    ScanCode4GHelpActivity activity = this.activity;
                    activity.startActivityDelayed(ApnInfoActivity.class, activity.intentExtras, 36);
                }
                break;
            default:
                if (!CommonUtils3.isFastClick()) {
                    ScanCode4GHelpActivity activity = this.activity;
                    // Checks run in this order. With no network the SIM error page opens and "无信号"
                    // is reported. If Wi-Fi is connected, a dialog asks to turn Wi-Fi off. An
                    // active mobile network gets a dialog to set the APN. Anything else opens the
                    // SIM error page with "其他".
                    if (CommonUtils.isNetworkConnected(activity)) {
                        if (CommonUtils.isWifiConnected(activity)) {
                            // The dialog's action button is wired to ScanHelpDialogClickListener
                            // index 0; the APN dialog below uses index 1.
                            CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.device_close_wifi), activity.getString(R.string.device_go_setting), new ScanHelpDialogClickListener(activity, 0), null, null, false);
                            EventReporter.reportLicenseResult(activity.deviceStatus.getLicenseID(), "wifi");
                        } else {
                            // getActiveNetworkInfo may return null, and that case is treated like
                            // a non-mobile connection, falling through to the SIM error page.
                            ConnectivityManager callL = (ConnectivityManager) activity.getApplicationContext().getSystemService("connectivity");
                            NetworkInfo callActiveNetworkInfo = callL.getActiveNetworkInfo();
                            // Type 0 is a mobile connection
                            if (callActiveNetworkInfo != null && callActiveNetworkInfo.getType() == 0) {
                                CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.device_go_setting_apn), activity.getString(R.string.device_set_4g_apn), new ScanHelpDialogClickListener(activity, 1), null, null, false);
                                EventReporter.reportLicenseResult(activity.deviceStatus.getLicenseID(), "4g");
                            } else {
                                activity.startActivityTo(ScanCodeSimErrorActivity.class);
                                EventReporter.reportLicenseResult(activity.deviceStatus.getLicenseID(), "其他");
                            }
                        }
                    } else {
                        activity.startActivityTo(ScanCodeSimErrorActivity.class);
                        EventReporter.reportLicenseResult(activity.deviceStatus.getLicenseID(), "无信号");
                    }
                }
                break;
        }
    }
}
