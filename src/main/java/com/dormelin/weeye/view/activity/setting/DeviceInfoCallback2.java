/*
 * Handles text results from device commands for DeviceInfoActivity, with the type code choosing
 * how each response is used. Type 0 follows a BLE action. On success it makes sure Bluetooth is on
 * and then starts a 60-second scan; on failure it either shows a wait message or opens
 * ResetDeviceActivity. Type 1 fills the operator label from the response and falls back to the SIM
 * operator stored in DeviceManager's shared DeviceParams. Other types copy field 1042 of the
 * response into that shared DeviceParams as SIM info.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;

import app.ble.BleSessionManager;
import app.callback3.CallbackRouter;
import app.callback11.DeviceManager;
import app.core.ScanCodeUtil;
import app.core.DistributionTypeResolver;
import app.json.SafeJsonObject;
import app.callback.device.TextCallback;
import logging.AppLogger;
import app.device.wrapper.NetConfigBase;
import app.util.CommonUtils;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ResetDeviceActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import org.json.JSONException;

public final class DeviceInfoCallback2 implements TextCallback {
    public final int type;
    public final DeviceInfoActivity activity;

    public DeviceInfoCallback2(DeviceInfoActivity deviceInfoActivity, int i) {
        this.type = i;
        this.activity = deviceInfoActivity;
    }

    @Override
    public final void onSuccess(String str) {
        DeviceInfoActivity deviceInfoActivity = this.activity;
        switch (this.type) {

            case 0:
                androidx.core.provider.OooO0o_2.OooOoOO("deviceBleAction onSuccess result = ", str, deviceInfoActivity.className);
                // When Bluetooth is off, the activity is asked to turn it on, and this result is
                // dropped without starting a scan.
                if (!BleSessionManager.isBluetoothEnabled()) {
                    deviceInfoActivity.openBluetooth();
                    return;
                }
                BleSessionManager bleSessionManager = deviceInfoActivity.bleConfig.configStore;
                bleSessionManager.getClass();
                // The session timeout is set in milliseconds before scanning, which gives 60
                // seconds.
                bleSessionManager.timeoutMs = 60000;
                NetConfigBase netConfigBase = deviceInfoActivity.bleConfig;
                // Stored on the config object before the scan begins. Type 3 means its errors post
                // message 1001, and its discovered devices are matched against cachedDeviceParams.
                netConfigBase.pendingCall = new DeviceBleCallback(deviceInfoActivity, 3);
                CallbackRouter resultCallback = new CallbackRouter(netConfigBase, 9);

                netConfigBase.configStore.startScan(resultCallback);
                break;
            case 1:
                deviceInfoActivity.dismissLoading();
                // Records whether the response supplied an operator label. When it stays false, as
                // with an empty response or a JSONException before a label is set, the SIM
                // operator fallback below runs.
                boolean syncLoginTimeout = false;
                if (!TextUtils.isEmpty(str)) {
                    try {
                        SafeJsonObject safeJsonObject = new SafeJsonObject(str, 0);
                        if (!TextUtils.isEmpty(safeJsonObject.optString("supplier"))) {
                            syncLoginTimeout = true;
                            String strSupplier = safeJsonObject.optString("supplier");
                            // Supplier 2, and suppliers 7 or 8, map to fixed carrier names. Any
                            // other supplier uses the response's network field, and when that
                            // field is empty the flag is cleared again.
                            if (strSupplier.equals("2")) {
                                deviceInfoActivity.operatorText.setText("China Telecom");
                            } else if (strSupplier.equals("7") || strSupplier.equals("8")) {
                                deviceInfoActivity.operatorText.setText("China Mobile");
                            } else if (!TextUtils.isEmpty(safeJsonObject.optString("network"))) {
                                deviceInfoActivity.operatorText.setText(safeJsonObject.optString("network"));
                            } else {
                                syncLoginTimeout = false;
                            }
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                if (!syncLoginTimeout) {
                    deviceInfoActivity.deviceHelper.getClass();
                    // The fallback reads sim1Operators from the shared DeviceParams and overwrites
                    // the label only when that value is not blank; a blank value leaves the label
                    // as it was.
                    DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;

                    String sim1Operators = deviceParams.getSim1Operators();

                    if (!CommonUtils.isBlank(sim1Operators)) {
                        deviceInfoActivity.operatorText.setText(sim1Operators);
                        break;
                    } else {
                        break;
                    }
                }
                break;
            default:
                try {
                    SafeJsonObject safeJsonObject2 = new SafeJsonObject(str, 0);
                    // Only a response containing key 1042 changes state: its value is stored as
                    // SIM info and the object is written back to DeviceManager.
                    if (safeJsonObject2.has("1042")) {
                        String p = safeJsonObject2.optString("1042");
                        deviceInfoActivity.deviceHelper.getClass();
                        DeviceParams deviceParams2 = DeviceManager.getInstance().deviceParams;
                        deviceParams2.setDeviceSimInfo(p);

                        DeviceManager.getInstance().deviceParams = deviceParams2;
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                return;
        }

    }

    @Override
    public final void onError(int i, String str) {
        DeviceInfoActivity deviceInfoActivity = this.activity;
        switch (this.type) {
            // Only type 0 leaves the switch and is logged, hides loading and is handled below.
            // Type 1 falls back to the stored SIM operator, and other types ignore errors.
            case 0:
                break;
            case 1:
                deviceInfoActivity.dismissLoading();

                deviceInfoActivity.deviceHelper.getClass();

                DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;

                String sim1Operators = deviceParams.getSim1Operators();

                if (!CommonUtils.isBlank(sim1Operators)) {
                    deviceInfoActivity.operatorText.setText(sim1Operators);
                    return;
                }
                return;
            default:
                return;
        }
        AppLogger.error(deviceInfoActivity.className, new StringBuilder("deviceBleAction onError errorCode = ").append(i).append(", errorMsg = ").append(str).toString());
        deviceInfoActivity.dismissLoading();
        // Error code 1012 shows the device_wait_sleep message instead of opening the reset screen.
        if (i == 1012) {
            String string = deviceInfoActivity.getString(R.string.device_wait_sleep);

            deviceInfoActivity.showMessage(string);
            return;
        }

        CameraInfo cameraInfo = deviceInfoActivity.deviceHelper.getCameraInfo();
        String simpleName = DeviceInfoActivity.getDeviceTypeName(cameraInfo);
        Bundle bundle = com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oO(1, "RESET_CONNECT_DEVICE");
        bundle.putSerializable("cameraInfo", deviceInfoActivity.deviceHelper.getCameraInfo());
        // A non-empty device type name lets DistributionTypeResolver add band support data to the
        // bundle; without a name, the numeric device type ID from CameraInfo is sent instead.
        if (!TextUtils.isEmpty(simpleName)) {
            DistributionTypeResolver.putBandSupport(DistributionTypeResolver.resolveDeviceType(simpleName), simpleName, bundle);
            ScanCodeUtil.resolveDeviceStatus(-1, simpleName);
        } else {
            bundle.putInt("deviceTypeID", cameraInfo.getDevTypeID());
        }
        // The reset screen receives distribution type 6 and a locked Wi-Fi switch. It also gets
        // the same zero-based wifi_num, Wi-Fi name and strength that DeviceBleCallback sends to
        // WifiSelectActivity.
        bundle.putInt("DistributionType", 6);
        bundle.putBoolean("lock_switch_wifi", true);
        bundle.putSerializable("wifi_num", Integer.valueOf(deviceInfoActivity.deviceHelper.getCameraInfo().getSwi() - 1));
        bundle.putString("WIFINAME", deviceInfoActivity.cachedDeviceParams.getWifiName());
        bundle.putInt("wifiStrength", deviceInfoActivity.cachedDeviceParams.getWifiStrength());
        deviceInfoActivity.startActivityWithBundle(ResetDeviceActivity.class, bundle);
        return;
    }
}
