/*
 * Handles clicks on the AP Wi-Fi list screen, choosing behaviour by the action code fixed at
 * construction. Codes 0 to 3 rescan, move on to the router Wi-Fi screen, or toggle password
 * visibility. Any other code runs the connect path. That path checks, in order, that location is
 * on, that a password was entered, and that the SSID and password fit their byte limits. It stops
 * at the first failed check with a dialog. Only when all pass does it show a confirmation that
 * carries the SSID and password to WifiConnectDialogListener.
 */
package com.elvifen.module_add_device.view;

import android.app.Dialog;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;

import app.device.FileLogger;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class ApWifiListClickListener implements View.OnClickListener {
    public final NewApWifiListActivity activity;
    public final int action;

    public ApWifiListClickListener(NewApWifiListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        NewApWifiListActivity activity = this.activity;
        // Actions 0 and 1 are ignored during rapid repeated taps; action 2 opens the router screen
        // without that guard.
        switch (action) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    int code = NewApWifiListActivity.defaultCode;
                    activity.startScan();
                }
                break;
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    // The router Wi-Fi screen gets the same extras this screen received, and this
                    // activity is finished so back does not return to the list.
                    activity.startActivityDelayed(RouterWiFiActivity.class, activity.extras, 60);
                    activity.finish();
                }
                break;
            case 2:
                activity.startActivityDelayed(RouterWiFiActivity.class, activity.extras, 60);
                activity.finish();
                break;
            case 3:
                // The tag holds the current visibility as a Boolean; with no tag yet the click
                // does nothing, and otherwise the opposite state is applied.
                if (activity.pwdToggleView.getTag() != null) {
                    activity.setPasswordVisible(!((Boolean) activity.pwdToggleView.getTag()));
                }
                break;
            default: {
                boolean locationEnabled;
                try {
                    // A location_mode of 0 means location is off; if the setting cannot be read,
                    // location is treated as off.
                    locationEnabled = Settings.Secure.getInt(activity.getContentResolver(), "location_mode") != 0;
                } catch (Settings.SettingNotFoundException e) {
                    FileLogger.logError(activity.getClass().getName(), e.getMessage());
                    locationEnabled = false;
                }
                // location is off or unknown: ask the user to turn it on first
                if (!locationEnabled) {
                    // The location warning dialog is built once and kept in the activity field, so
                    // later clicks reuse and reshow it.
                    if (activity.progressDialog == null) {
                        activity.progressDialog = CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips),
                                activity.getString(R.string.device_location_warning),
                                activity.getString(R.string.com_ok),
                                activity.scanCallback, activity.getString(R.string.com_cancel), activity.dismissListener, false);
                    }
                    activity.progressDialog.show();
                    return;
                }
                String pwd = String.valueOf(activity.getPassword());
                // the password itself is not written to the log
                androidx.core.provider.OooO0o_2.OooOoo0("addDevice-RouterWiFi-ssid: ", activity.selectedSsid, "; pwd: ",
                        TextUtils.isEmpty(pwd) ? "" : "******", activity.className);
                // An empty password is rejected only when no scan is in progress; during a scan an
                // empty password passes this check.
                if (!activity.scanning && TextUtils.isEmpty(pwd)) {
                    Dialog dialog2 = CommonUtils2.showConfirmDialog(activity, activity.getString(R.string.alert_tips),
                            activity.getString(R.string.com_camera_enter_wifi),
                            activity.getString(R.string.alert_know), new DialogActionClickListener(activity, 5), null, null);
                    dialog2.show();
                    return;
                }
                // The SSID is measured in encoded bytes, not characters, against the 32-byte limit
                // for Wi-Fi network names; for example, 11 characters of 3 bytes each make 33
                // bytes and are rejected.
                if (activity.selectedSsid.getBytes().length > 32) {
                    CommonUtils2.showConfirmDialog(activity, activity.getString(R.string.com_alert_warn_wifi_length_title),
                            activity.getString(R.string.com_alert_warn_wifi_length_tip),
                            activity.getString(R.string.alert_know),
                            (dialog, position) -> dialog.dismiss(), null, null).show();
                    return;
                }
                // A WPA passphrase allows at most 63 bytes, so a 64-byte value is rejected here.
                if (pwd.getBytes().length > 63) {
                    CommonUtils2.showConfirmDialog(activity, activity.getString(R.string.com_alert_warn_pwd_length_title),
                            activity.getString(R.string.com_alert_warn_pwd_length_tip),
                            activity.getString(R.string.alert_know),
                            (dialog, position) -> dialog.dismiss(), null, null).show();
                    return;
                }
                String selectedSSID = activity.selectedSsid;
                // The password is read again from the activity, and this value, not the masked
                // one, is shown in the confirmation text and handed on.
                String password = activity.getPassword();
                if (!TextUtils.isEmpty(selectedSSID)) {
                    String msg = activity.getString(R.string.add_reconfirm_wifi_pwd_title) +
                            "\n" + activity.getString(R.string.add_reconfirm_wifi) + selectedSSID + "\n" + activity.getString(R.string.add_reconfirm_pwd) + password;
                    // OK passes the SSID and password to WifiConnectDialogListener with mode 2,
                    // and Cancel only dismisses.
                    CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), msg,
                            activity.getString(R.string.com_ok),
                            new WifiConnectDialogListener(activity, selectedSSID, password, 2),
                            activity.getString(R.string.com_cancel), (dialog, position) -> dialog.dismiss(), false);
                } else {
                    // An empty SSID never reaches the confirmation; the user sees a toast instead.
                    activity.showToastMessage(activity.getString(R.string.toast_ssid_null));
                }
            }
        }
    }
}
