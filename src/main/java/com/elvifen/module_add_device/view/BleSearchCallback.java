/*
 * Receives results for the BLE device search screen and writes them straight into the owning
 * BleSearchDeviceActivity's fields and UI. One object serves several listener interfaces: only the
 * permission results branch on the type given at construction, while the scan, connection, choice,
 * range and token callbacks ignore it. Discovered or connected devices are filtered against the
 * activity's expected deviceTypeId and added to deviceList. They are then either shown through the
 * adapter or, in scan-code mode with a matching serial, used to start pairing at once. If
 * onDevicesFound runs before any device has set pendingFlag, a failure screen is opened.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.ArrayList;
import java.util.HashSet;

import app.ble.ConnectionListener;
import app.ble.ScanListener;
import app.ResultCallback;
import app.core.BleDeviceParser;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import com.elvifen.module_add_device.config.BtAddConfig;
import app.callback.device.RangeCallback;
import app.devicesetup.adapter.CommonHelper;
import app.util.ChoiceDialogListener;
import app.util.CommonUtils2;

public final class BleSearchCallback implements ResultCallback, ScanListener, ConnectionListener, ChoiceDialogListener, RangeCallback {
    
    /**
     * Callbacks write the activity's public fields directly; the scan and device callbacks check
     * isFinishing first, the others do not.
     */
    public final BleSearchDeviceActivity activity;
    /**
     * Selects the branch in onError() and onSuccess(); PermissionDialogClickListener2 creates type
     * 0 for the location permission request.
     */
    public final int type;

    public BleSearchCallback(BleSearchDeviceActivity bleSearchDeviceActivity, int i) {
        this.type = i;
        this.activity = bleSearchDeviceActivity;
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, String...objArr) {
        // Any choice closes loadingDialog3; the chosen values are ignored.
        this.activity.loadingDialog3.dismiss();
    }

    @Override
    public final void onRange(int i, int i2, String str) {
        // Only the string is kept in pendingScanCode; both range ints are dropped.
        this.activity.pendingScanCode = str;
    }

    @Override
    public final void onToken(String str) {
        this.activity.pendingText = str;
    }

    /**
     * Permission denied: type 0 closes the screen; other types show a dialog whose OK opens app
     * settings and whose Cancel closes the screen.
     */
    @Override
    public final void onError() {
        switch (this.type) {
            case 0:
                this.activity.finish();
                return;
            default:
                int i = BleSearchDeviceActivity.DEFAULT_FLAG;
                BleSearchDeviceActivity bleSearchDeviceActivity = this.activity;
                Spanned fromHtml = Html.fromHtml("<b>" + bleSearchDeviceActivity.getString(R.string.com_ble_using_ins_title)
                        + "</b><br>" + bleSearchDeviceActivity.getString(R.string.com_need_ble_permission));
                PermissionDialogClickListener2 bleSearchDialogClickListener = new PermissionDialogClickListener2(bleSearchDeviceActivity, 2);
                PermissionDialogClickListener2 permissionDialogClickListener = new PermissionDialogClickListener2(bleSearchDeviceActivity, 0);
                // The title line is made bold with an HTML b tag, and the Cancel label is read
                // from the application instance rather than from the activity.
                CommonUtils2.showFullDialog(bleSearchDeviceActivity, bleSearchDeviceActivity.getString(R.string.alert_tips), fromHtml, bleSearchDeviceActivity.getString(R.string.com_ok), bleSearchDialogClickListener, FenrofenApplication.instance.getString(R.string.com_cancel), permissionDialogClickListener, false, 3);
                return;
        }
    }

    /**
     * Permission granted: type 0 goes on with the granted-permission flow; other types run step 6
     * (the location check) after 200 ms through the activity handler.
     */
    @Override
    public final void onSuccess() {
        switch (this.type) {
            case 0:
                this.activity.permissionGranted();
                return;
            default:
                int i = BleSearchDeviceActivity.DEFAULT_FLAG;
                this.activity.handler.postDelayed(new ActivityStepRunnable(this, 6), 200L);
                return;
        }
    }

    @Override
    public final void onFailure(int i, String str) {
        // The error code is ignored; only the message is shown.
        this.activity.showToastMessage(str);
    }

    @Override
    public final void onError(String str) {
        BleSearchDeviceActivity bleSearchDeviceActivity = this.activity;
        bleSearchDeviceActivity.dismissLoading();
        FileLogger.logWarn(bleSearchDeviceActivity.className, "ble connect error." + str);
        bleSearchDeviceActivity.showToast(R.string.toast_connect_fail);
        bleSearchDeviceActivity.showConnectingDialog(false);
    }

    @Override
    public final void connect() {
        BleSearchDeviceActivity bleSearchDeviceActivity = this.activity;
        bleSearchDeviceActivity.dismissLoading();
        // Scan states set in this class: 0 or 1 from onScanStarted, 2 when onDevicesFound runs,
        // and 3 after a connection.
        bleSearchDeviceActivity.setScanState(3);
    }

    @Override
    public final void disconnect() {
        this.activity.dismissLoading();
    }

    @Override
    public final void onDeviceDiscovered(FenrofenBleDevice fenrofenBleDevice) {

        FileLogger.logWarn("BleSearchDeviceActivity", "scanningAll = " + fenrofenBleDevice.toString());
        BleSearchDeviceActivity bleSearchDeviceActivity = this.activity;
        // Discovered devices are dropped unless lockSwitchWifi is true, and also once the activity
        // is finishing.
        if (!bleSearchDeviceActivity.lockSwitchWifi) {
            return;
        }
        if (bleSearchDeviceActivity.isFinishing()) {
            return;
        }

        // Outside scan-code mode, a device whose parsed type differs from deviceTypeId is dropped
        // unless the intent extra can_add_to_base is true; for example, deviceTypeId 16, parsed
        // type 7 and no extra returns here.
        if (!bleSearchDeviceActivity.scanCodeMode && BleDeviceParser.parseDeviceType(fenrofenBleDevice) != bleSearchDeviceActivity.deviceTypeId) {
            if (!bleSearchDeviceActivity.getIntent().getBooleanExtra("can_add_to_base", false)) {
                return;
            }
        }
        // Devices are appended with no duplicate check, and pendingFlag records that at least one
        // was accepted, so onDevicesFound opens no failure screen.
        bleSearchDeviceActivity.deviceList.add(fenrofenBleDevice);
        bleSearchDeviceActivity.pendingFlag = true;

        // The list is refreshed except in scan-code mode without can_add_to_base; there the device
        // is not shown but compared by serial with scanCodeDeviceStatus.
        if (!bleSearchDeviceActivity.scanCodeMode || bleSearchDeviceActivity.getIntent().getBooleanExtra("can_add_to_base", false)) {
            bleSearchDeviceActivity.deviceAdapter.notifyDataSetChanged();
            return;
        }
        if (fenrofenBleDevice.getSn().equals(bleSearchDeviceActivity.scanCodeDeviceStatus.getSn())) {

            // Types 16 and 7 connect to the device first; any other type puts it into intentExtras
            // and hands off to AddDeviceGetWifiListActivity.
            if (bleSearchDeviceActivity.deviceTypeId == 16 || bleSearchDeviceActivity.deviceTypeId == 7) {

                bleSearchDeviceActivity.connectDevice(fenrofenBleDevice);
                return;
            }

            // scanCodeMode && !canAddToBase，且当前扫到的 SN 与待配对设备 SN 相同，启动配网流程


            bleSearchDeviceActivity.intentExtras.putParcelable("data", fenrofenBleDevice);
            // DistributionType 6 marks this hand-off, and finish() after starting the next screen
            // removes the search screen from the back stack.
            bleSearchDeviceActivity.intentExtras.putInt("DistributionType", 6);
            bleSearchDeviceActivity.startActivityWithBundle(AddDeviceGetWifiListActivity.class, bleSearchDeviceActivity.intentExtras);
            bleSearchDeviceActivity.finish();
        }
    }

    @Override
    public final void onDevicesFound(HashSet hashSet) {
        BleSearchDeviceActivity bleSearchDeviceActivity = this.activity;
        if (this.activity.isFinishing()) {
            return;
        }
        int i = BleSearchDeviceActivity.DEFAULT_FLAG;
        bleSearchDeviceActivity.setScanState(2);
        // pendingFlag false means no device was accepted. Scan-code mode opens
        // ScanSearchDeviceFailedActivity with "90003" put in intentExtras, and otherwise
        // SearchDeviceFailedActivity opens; both use request code 35. If any device was accepted,
        // only the scan state changes.
        if (bleSearchDeviceActivity.scanCodeMode && !bleSearchDeviceActivity.pendingFlag) {
            bleSearchDeviceActivity.intentExtras.putString("DEV_ADD_ERROR_MSG", "90003");
            bleSearchDeviceActivity.startActivityForResultWithBundle(ScanSearchDeviceFailedActivity.class, bleSearchDeviceActivity.intentExtras, 35);
        } else if (!bleSearchDeviceActivity.pendingFlag) {
            bleSearchDeviceActivity.startActivityForResultWithBundle(SearchDeviceFailedActivity.class, bleSearchDeviceActivity.intentExtras, 35);
        }
    }

    @Override
    public final void onScanStarted(boolean z) {
        BleSearchDeviceActivity bleSearchDeviceActivity = this.activity;
        if (!this.activity.isFinishing()) {
            int i = BleSearchDeviceActivity.DEFAULT_FLAG;
            // true maps to state 1 and false to 0; BleSearchClickListener's default branch refuses
            // to restart the search while the state is 1.
            bleSearchDeviceActivity.setScanState(z ? 1 : 0);
        }
    }

    @Override
    public final void onDeviceConnected(FenrofenBleDevice fenrofenBleDevice) {
        BleSearchDeviceActivity bleSearchDeviceActivity = this.activity;
        ArrayList arrayList = bleSearchDeviceActivity.deviceList;
        if (!this.activity.isFinishing()) {
            StringBuilder sb = new StringBuilder("isScan=");
            sb.append(bleSearchDeviceActivity.scanCodeMode).append(" deviceTypeID=").append(bleSearchDeviceActivity.deviceTypeId).append(" getDeviceType=").append(BleDeviceParser.parseDeviceType(fenrofenBleDevice)).append(" name = ");
            CommonHelper.appendAndSend(fenrofenBleDevice.getName(), "BleSearchDeviceActivity", sb);
            // With the activity's canAddToBase set, a device is added only when its type matches
            // and the can_add_to_base intent extra is also true; pendingFlag is set below even if
            // nothing was added.
            if (bleSearchDeviceActivity.canAddToBase) {
                if (BleDeviceParser.parseDeviceType(fenrofenBleDevice) == bleSearchDeviceActivity.deviceTypeId && bleSearchDeviceActivity.getIntent().getBooleanExtra("can_add_to_base", false)) {
                    arrayList.add(fenrofenBleDevice);
                }
            } else {
                int deviceType = BleDeviceParser.parseDeviceType(fenrofenBleDevice);
                boolean z = false;
                // z becomes true when either the device's parsed type or the expected deviceTypeId
                // is supported by BtAddConfig, is an NVR type, or equals 16.
                if (BtAddConfig.support(deviceType) || CameraInfoUtils.isNvrDeviceType(deviceType) || deviceType == 16) {
                    z = true;
                }
                if (z || BtAddConfig.support(bleSearchDeviceActivity.deviceTypeId) || CameraInfoUtils.isNvrDeviceType(bleSearchDeviceActivity.deviceTypeId) || bleSearchDeviceActivity.deviceTypeId == 16) {

                    z = true;
                } else {
                    z = false;
                }
                // The type filter applies only when z is true; when z is false the device is added
                // whatever its type. For example, a BtAddConfig-supported deviceTypeId, a
                // different device type, no scan-code mode and no extra returns without adding.
                if (z) {
                    if (!bleSearchDeviceActivity.scanCodeMode && BleDeviceParser.parseDeviceType(fenrofenBleDevice) != bleSearchDeviceActivity.deviceTypeId) {
                        if (!bleSearchDeviceActivity.getIntent().getBooleanExtra("can_add_to_base", false)) {
                            return;
                        }
                    }
                }
                arrayList.add(fenrofenBleDevice);
            }
            bleSearchDeviceActivity.pendingFlag = true;

            if (bleSearchDeviceActivity.scanCodeMode && !bleSearchDeviceActivity.getIntent().getBooleanExtra("can_add_to_base", false)) {
                if (fenrofenBleDevice.getSn().equals(bleSearchDeviceActivity.scanCodeDeviceStatus.getSn())) {

                    if (bleSearchDeviceActivity.deviceTypeId == 16 || bleSearchDeviceActivity.deviceTypeId == 7) {

                        bleSearchDeviceActivity.connectDevice(fenrofenBleDevice);
                        return;
                    }

                    bleSearchDeviceActivity.intentExtras.putParcelable("data", fenrofenBleDevice);
                    bleSearchDeviceActivity.intentExtras.putInt("DistributionType", 6);


                    // A device with the extended flag goes to SelectAddToBaseActivity with
                    // baseType 1 when a base station exists; otherwise it goes to the Wi-Fi list.
                    if (BleDeviceParser.hasExtendedFlag(fenrofenBleDevice) && CommonUtils2.hasBaseStation()) {
                        bleSearchDeviceActivity.intentExtras.putInt("baseType", 1);
                        bleSearchDeviceActivity.startActivityWithBundle(SelectAddToBaseActivity.class, bleSearchDeviceActivity.intentExtras);
                    } else {
                        bleSearchDeviceActivity.startActivityWithBundle(AddDeviceGetWifiListActivity.class, bleSearchDeviceActivity.intentExtras);
                    }
                    bleSearchDeviceActivity.finish();
                }
                // In scan-code mode without can_add_to_base the adapter is not refreshed, whether
                // or not the serial matched.
                return;
            }

            bleSearchDeviceActivity.deviceAdapter.notifyDataSetChanged();
        }
    }
}
