/*
 * Click listener for the Wi-Fi setup screen of the add-device flow, where action selects the
 * handler. Action 0 toggles password visibility, 1 handles the retry or reset step, 2 validates
 * the entered network and asks for confirmation, 3 expands or collapses the Wi-Fi list, and any
 * other value restarts the Wi-Fi search. Every branch reads and writes
 * AddDeviceGetWifiListActivity state directly, such as retryCount, scanMode, isScanning and
 * loadingDialog. The default branch sets retryCount to 3, and branch 1 spends one retry per click
 * before falling back to manual SSID entry.
 */
package com.elvifen.module_add_device.view;

import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;

import app.ble.BleSessionManager;
import app.device.FileLogger;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

public final class WifiListClickListener implements View.OnClickListener
{
    public final int action;
    public final AddDeviceGetWifiListActivity activity;

    public WifiListClickListener(AddDeviceGetWifiListActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch(action) {
            case 0:
                {
                    // The tag is read as a Boolean and its negation is passed to setPwdVisible.
                    // With no tag set, the click is ignored.
                    Boolean tag = activity.pwdCheckView.getTag() != null ? (Boolean) activity.pwdCheckView.getTag() : null;
                    if (tag != null)
                    {
                        activity.setPwdVisible(!(Boolean) activity.pwdCheckView.getTag());
                    }
                    return;
                }
            case 3:
                {
                    if (activity.isWifiListExpanded)
                    {
                        activity.showWifiList(2);
                    }
                    else
                    {
                        activity.showWifiList(1);
                    }
                    return;
                }
            case 1:
                {
                    if (!CommonUtils3.isFastClick())
                    {
                        // Once gotDeviceStartedAction is set, this button opens
                        // ResetDeviceActivity with the screen's bundle instead of retrying.
                        if (activity.gotDeviceStartedAction)
                        {
                            activity.startActivityWithBundle(com.elvifen.module_add_device.view.ResetDeviceActivity.class, activity.bundle);
                        }
                        else
                        {
                            // Example: after the default branch sets retryCount to 3, three clicks
                            // each rescan with scanMode 2 (3 to 2 to 1 to 0). The fourth click
                            // hides the search, searching, no-list and change-Wi-Fi views and
                            // shows the Wi-Fi name input for manual entry.
                            if (activity.retryCount > 0)
                            {
                                activity.retryCount--;
                                {
                                    activity.scanMode = 2;
                                    activity.getWifiList();
                                }
                            }
                            else
                            {
                                {
                                    activity.searchLayout.setVisibility(View.GONE);
                                    activity.searchingLayout.setVisibility(View.GONE);
                                    activity.noWifiListLayout.setVisibility(View.GONE);
                                    activity.wifiNameLayout.setVisibility(View.VISIBLE);
                                    activity.changeWifiView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    try
                    {
                        // getInt without a default throws SettingNotFoundException when the
                        // setting is absent, and that case is handled below the same way as
                        // location being off.
                        int locationMode = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE);
                        // Mode 0 means location is off. The warning dialog is built once, cached
                        // in loadingDialog and shown again on later clicks.
                        if (locationMode == 0)
                        {
                            if (activity.loadingDialog == null)
                            {
                                activity.loadingDialog = CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.device_location_warning), activity.getString(R.string.com_ok), activity.bleCallback, activity.getString(R.string.com_cancel), activity.bleCallbackHolder, false);
                            }
                            activity.loadingDialog.show();
                        }
                        else
                        {
                            String wifi_name = activity.wifiNameEditText.getText().toString();
                            String pwd = String.valueOf(activity.pwdEditText.getText().toString());
                            // The log line replaces any non-empty password with asterisks and logs
                            // an empty string when there is none.
                            androidx.core.provider.OooO0o_2.OooOoo0("addDevice-RouterWiFi-ssid: ", wifi_name, "; pwd: ", TextUtils.isEmpty(pwd) ? "" : "******", activity.className);
                            if (TextUtils.isEmpty(pwd))
                            {
                                // An open network with no password may be joined without one
                                if (activity.selectedWifi != null && CommonUtils.isEqualStringValue(activity.selectedWifi.getS(), wifi_name))
                                {
                                    // When the selected network's name matches the typed SSID and
                                    // its getA() is 0, isScanning is set, which lets an empty
                                    // password pass the check below.
                                    if (activity.selectedWifi.getA() == 0)
                                    {
                                        activity.isScanning = true;
                                    }
                                }
                            }
                            // Without that flag, an empty password stops here with a prompt to
                            // enter the Wi-Fi password.
                            if (!activity.isScanning)
                            {
                                if (TextUtils.isEmpty(pwd))
                                {
                                    String msg = activity.getString(R.string.com_camera_enter_wifi);
                                    CommonUtils2.showConfirmDialog(activity, activity.getString(R.string.alert_tips), msg, activity.getString(R.string.alert_know), new DialogActionClickListener(activity, 1), null, null).show();
                                    return;
                                }
                            }
                            {
                                {
                                    // getBytes uses the platform default charset, so the limit
                                    // counts encoded bytes, not characters, against the 32-byte
                                    // 802.11 SSID maximum. For example, eleven 3-byte UTF-8
                                    // characters make 33 bytes and are rejected.
                                    if (wifi_name.getBytes().length > 32)
                                    {
                                        CommonUtils2.showConfirmDialog(activity, activity.getString(R.string.com_alert_warn_wifi_length_title), activity.getString(R.string.com_alert_warn_wifi_length_tip), activity.getString(R.string.alert_know), new DismissDialogListener(0), null, null).show();
                                        return;
                                    }
                                    else
                                    {
                                        // 63 bytes is the WPA passphrase maximum, and an empty
                                        // password allowed for an open network passes this check.
                                        if (pwd.getBytes().length > 63)
                                        {
                                            CommonUtils2.showConfirmDialog(activity, activity.getString(R.string.com_alert_warn_pwd_length_title), activity.getString(R.string.com_alert_warn_pwd_length_tip), activity.getString(R.string.alert_know), new DismissDialogListener(1), null, null).show();
                                            return;
                                        }
                                        else
                                        {
                                            // The fields are read again for the dialog, so ssid
                                            // holds the same text as wifi_name and pwd2 the same
                                            // as pwd.
                                            String ssid = activity.wifiNameEditText.getText().toString();
                                            String pwd2 = activity.pwdEditText.getText().toString();
                                            if (ssid != null && !ssid.isEmpty())
                                            {
                                                // Unlike the masked log line, the confirmation text
                                                // shows the SSID and password as typed.
                                                String msg2 = activity.getString(R.string.add_reconfirm_wifi_pwd_title)
                                                        + "\n"
                                                        + activity.getString(R.string.add_reconfirm_wifi)
                                                        + ssid
                                                        + "\n"
                                                        + activity.getString(R.string.add_reconfirm_pwd)
                                                        + pwd2;
                                                // The SSID and password go to the OK button's
                                                // WifiConnectDialogListener, while the cancel
                                                // button's listener gets only the index 1.
                                                CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), msg2, activity.getString(R.string.com_ok), new WifiConnectDialogListener(activity, ssid, pwd2, 0), activity.getString(R.string.com_cancel), new DialogDismissClickListener(1), false);
                                                return;
                                            }
                                            else
                                            {
                                                // An empty SSID that reaches this point ends with a
                                                // toast instead of a dialog.
                                                activity.showToastMessage(activity.getString(R.string.toast_ssid_null));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    catch (android.provider.Settings.SettingNotFoundException e)
                    {
                        // The error is logged with the activity's class name, then the same
                        // location warning dialog as for mode 0 is shown.
                        FileLogger.logError(activity.getClass().getName(), e.getMessage());
                        if (activity.loadingDialog == null)
                        {
                            activity.loadingDialog = CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.device_location_warning), activity.getString(R.string.com_ok), activity.bleCallback, activity.getString(R.string.com_cancel), activity.bleCallbackHolder, false);
                        }
                        activity.loadingDialog.show();
                    }
                    return;
                }
            default:
                {
                    if (!CommonUtils3.isFastClick())
                    {
                        // Resetting retryCount to 3 gives branch 1 three more rescans after this
                        // search.
                        activity.retryCount = 3;
                        activity.showSearching();
                        if (activity.bleManager != null)
                        {
                            // The pending BLE devices and the device listener are cleared, so the
                            // new search starts with an empty pending list and no listener.
                            BleSessionManager sessionManager = activity.bleManager.connectManager;
                            sessionManager.pendingDevices.clear();
                            sessionManager.deviceListener = null;
                        }
                        activity.getWifiList();
                    }
                    return;
                }
        }
    }
}
