/*
 * After the user confirms a Wi-Fi network, saves its name and password and starts network setup on
 * one of three screens chosen by type. Each branch first checks AppSession for a session key.
 * Without one, it shows loading, calls DeviceManager.getTokenRelay with a holder that carries the
 * credentials, and stops there. With a key, each branch continues its own setup: the add-device
 * and AP branches go through a lazily created helper or hand off to ApConnectActivity, and the BLE
 * branch stores the credentials and sets state 4.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.fenrofen.base.base.activity.BaseActivity;

import binding.AddTaskNameBinding;
import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;
import app.callback11.PlaybackCallbacks;
import app.handler2.TaskDispatcher;
import app.device.wrapper.TaggedHolder;
import app.AppSession;
import task.DayRecordTask;

public final class WifiConnectDialogListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;
    /**
     * 0 selects the add-device Wi-Fi list, 1 the BLE scan screen, and any other value the AP Wi-Fi
     * list; activity must be of the matching class.
     */
    public final int type;
    public final String wifiName;
    public final String wifiPassword;

    public WifiConnectDialogListener(BaseActivity baseActivity, String wifiName, String wifiPassword, int type) {
        this.type = type;
        this.activity = baseActivity;
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        String password = this.wifiPassword;
        String name = this.wifiName;
        BaseActivity baseActivity = this.activity;
        switch (type) {
            case 0:
                AddDeviceGetWifiListActivity addActivity = (AddDeviceGetWifiListActivity) baseActivity;
                int addDefaultCode = AddDeviceGetWifiListActivity.defaultCode;
                dialogInterface.dismiss();
                // The password is saved before the session check, so it is kept even when this
                // click only fetches a token.
                addActivity.wifiPasswordStore.savePassword(name, password);
                // Without a session key, request one first and continue in the callback
                if (TextUtils.isEmpty(AppSession.getInstance().sessionKey)) {
                    addActivity.setLoadingVisible(true);
                    // The holder carries the name and password so the token callback has them. The
                    // device type falls back to 2 when the bundle has no deviceTypeID.
                    DeviceManager.getInstance().getTokenRelay(new TaggedHolder(addActivity, name, password, 4, false), addActivity.bundle.getInt("deviceTypeID", 2));
                    return;
                }
                addActivity.bundle.putString("wifi_name", name);
                addActivity.bundle.putString("wifi_pwd", password);
                // Type 6 skips the helper entirely: the bundle is marked with distribution type 6
                // and control passes to the smart Wi-Fi screen.
                if (addActivity.type == 6) {
                    addActivity.bundle.putInt("DistributionType", 6);
                    addActivity.startActivityWithBundle(SmartWiFiActivity.class, addActivity.bundle);
                    addActivity.finish();
                    return;
                }
                if (addActivity.deviceNetConfigNet == null) {
                    // Created only when missing and kept on the activity, so later clicks reuse
                    // the same helper.
                    addActivity.deviceNetConfigNet = new com.google.firebase.messaging.o00Ooo_2(addActivity);
                }
                // These fields are set before the helper check, so both paths below start from
                // connect mode 2 and page 2.
                addActivity.isScanDeviceSuccess = false;
                addActivity.connectMode = 2;
                addActivity.currentPage = 2;
                // If OoooOOo returns true, the user stays on this screen with loading shown, and
                // submitWifiConfig and sendWifiConfig run. If it returns false, setup moves to
                // ApConnectActivity with the same bundle.
                if (addActivity.deviceNetConfigNet.OoooOOo()) {
                    addActivity.setLoadingVisible(true);
                    addActivity.submitWifiConfig();
                    addActivity.sendWifiConfig();
                    return;
                }
                addActivity.wifiNameEditText.getText().toString();
                addActivity.pwdEditText.getText().toString();
                addActivity.startActivityDelayed(ApConnectActivity.class, addActivity.bundle, 0);
                addActivity.finish();
                return;
            case 1:
                BleScanWifiActivity bleActivity = (BleScanWifiActivity) baseActivity;
                int bleCode = BleScanWifiActivity.DEFAULT_STATE;
                dialogInterface.dismiss();
                bleActivity.modeView.savePassword(name, password);
                if (TextUtils.isEmpty(AppSession.getInstance().sessionKey)) {
                    bleActivity.setLoadingVisible(true);
                    // On this branch the device type comes from the launching intent, with 2 as
                    // the default.
                    DeviceManager.getInstance().getTokenRelay(new AddTaskNameBinding(bleActivity, name, password, 5), bleActivity.getIntent().getIntExtra("deviceTypeID", 2));
                    return;
                }
                // With a key present, the popup is closed and the credentials are stored on the
                // activity before setState(4) runs.
                bleActivity.popupWindow.dismiss();
                bleActivity.wifiName = name;
                bleActivity.wifiPassword = password;
                bleActivity.setState(4);
                return;
            default:
                NewApWifiListActivity apActivity = (NewApWifiListActivity) baseActivity;
                int apDefaultCode = NewApWifiListActivity.defaultCode;
                dialogInterface.dismiss();
                apActivity.pwdStore.savePassword(name, password);
                if (TextUtils.isEmpty(AppSession.getInstance().sessionKey)) {
                    apActivity.setLoadingVisible(true);
                    // Only the name goes into this token holder; the password was already saved to
                    // pwdStore above.
                    DeviceManager.getInstance().getTokenRelay(new TaskDispatcher(9, apActivity, name, false), apActivity.extras.getInt("deviceTypeID", 2));
                    return;
                }
                if (apActivity.netConfigHelper == null) {
                    apActivity.netConfigHelper = new com.google.firebase.messaging.o00Ooo_2(apActivity);
                }
                // The flag is cleared and both retry fields are set to 2 before setup begins.
                apActivity.pendingFlag = false;
                apActivity.retryCount = 2;
                apActivity.maxRetries = 2;
                if (apActivity.netConfigHelper.OoooOOo()) {
                    apActivity.setLoadingVisible(true);
                    // The null check is repeated before each of the two helper calls.
                    if (apActivity.netConfigHelper == null) {
                        apActivity.netConfigHelper = new com.google.firebase.messaging.o00Ooo_2(apActivity);
                    }
                    // For both calls the SSID and password are read again from the activity, from
                    // selectedSsid and getPassword(), rather than taken from this dialog's name
                    // and password.
                    String ssid = apActivity.selectedSsid;
                    String ssidPassword = apActivity.getPassword();
                    apActivity.netConfigHelper.OoooOoo(ssid, ssidPassword, new PlaybackCallbacks(apActivity, ssid, ssidPassword, 5));
                    if (apActivity.netConfigHelper == null) {
                        apActivity.netConfigHelper = new com.google.firebase.messaging.o00Ooo_2(apActivity);
                    }
                    String ssid2 = apActivity.selectedSsid;
                    String ssidPassword2 = apActivity.getPassword();
                    apActivity.netConfigHelper.Ooooo00(ssid2, ssidPassword2, new DayRecordTask(apActivity, ssid2, ssidPassword2, 4));
                    return;
                }
                // When OoooOOo returns false, AP setup continues on ApConnectActivity with the
                // activity's extras, and this screen closes.
                apActivity.startActivityDelayed(ApConnectActivity.class, apActivity.extras, 0);
                apActivity.finish();
                return;
        }
    }
}
