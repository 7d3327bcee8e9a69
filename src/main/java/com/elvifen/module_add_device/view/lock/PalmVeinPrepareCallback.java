/*
 * One object serves the PalmVeinCollectPrepareActivity as device-params, BLE scan, connection and
 * result callback, and it reads and writes that activity's fields. onDeviceParams stores the
 * params whose device name the scan callback then matches. On a match it installs the activity's
 * callback as the net status listener and connects. connect either builds an authentication
 * payload and posts it to the activity's handler after 500 ms (when getDsa() is 1), or calls
 * setPalmVein directly.
 */
package com.elvifen.module_add_device.view.lock;

import android.text.Html;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import com.dormelin.ppsplayer.CameraPlayer;

import java.util.HashSet;

import app.ble.ConnectionListener;
import app.ble.ScanListener;

import app.callback.device.DeviceParamsCallback;

import app.device.FileLogger;
import app.device.SdkUtils;

import app.ResultCallback;

import app.json.SafeJsonObject;

import app.device.wrapper.NetConfigBase;

import app.core.GsonUtil;

import app.util.CommonUtils2;

/**
 * The stage value picks the branch in onError (permission refused) and onSuccess (granted):
 * stage 2 handles the permission step, other stages move on.
 */
public final class PalmVeinPrepareCallback implements DeviceParamsCallback, ConnectionListener, ResultCallback, ScanListener {
    public final int stage;
    public final PalmVeinCollectPrepareActivity activity;

    public PalmVeinPrepareCallback(PalmVeinCollectPrepareActivity activity, int i) {
        this.stage = i;
        this.activity = activity;
    }

    @Override
    public void onDeviceDiscovered(FenrofenBleDevice bleDevice) {
        // Every discovered device is logged as JSON together with the expected name, whether or
        // not it matches.
        FileLogger.logWarn(this.activity.className, "blue----" + GsonUtil.toJson(bleDevice) + ", current deviceName = " + this.activity.deviceParams.getDeviceName());
        // Matching is by exact name equality against the params stored by onDeviceParams.
        if (bleDevice.getName().equals(this.activity.deviceParams.getDeviceName())) {
            NetConfigBase bleManager = this.activity.bleManager;
            PalmVeinPrepareCallback callback = this.activity.callback;
            // If the activity has no callback yet, the net status listener that bleManager already
            // holds is kept.
            if (callback != null) {
                bleManager.netStatus = callback;
            }
            bleManager.configStore.connectDevice(bleDevice, null);
            // The net config is reset right after the connect request, and again whenever a device
            // set is found.
            this.activity.bleManager.resetNetConfig();
        }
    }

    @Override
    public void onDeviceConnected(FenrofenBleDevice FenrofenBleDevice) {
    }

    @Override
    public void onDeviceParams(DeviceParams params) {
        this.activity.deviceParams = params;
    }

    @Override
    public void onError() {
        switch (this.stage) {
            case 2:
                // On refusal during the permission stage, the alert explaining the BLE permission
                // appears only if permissionChecked is already true; otherwise nothing happens.
                if (this.activity.permissionChecked) {
                    CommonUtils2.showSpannedAlert(this.activity, Html.fromHtml("<b>" + this.activity.getString(R.string.com_ble_using_ins_title) + "</b><br>" + this.activity.getString(R.string.com_need_ble_permission)), new AiProjectClickListener(this.activity, 0));
                    return;
                }
                return;
            default:
                // Errors in any other stage post FormatTimeoutRunnable with index 3 to the
                // activity's handler, to run 200 ms later.
                this.activity.handler.postDelayed(new FormatTimeoutRunnable(this, 3), 200);
        }
    }

    @Override
    public void onError2(int errorCode, String errorMessage) {
    }

    @Override
    public void onDevicesFound(HashSet blueMap) {
        // The found devices are not examined; the set only triggers a reset.
        this.activity.bleManager.resetNetConfig();
    }

    @Override
    public void onSuccess() {
        switch (this.stage) {
            case 2:
                // The permission stage posts FormatTimeoutRunnable with index 2 to run 200 ms
                // later; every other stage calls permissionGranted at once.
                this.activity.handler.postDelayed(new FormatTimeoutRunnable(this, 2), 200);
                return;
            default:
                this.activity.permissionGranted();
        }
    }

    @Override
    public void onError(String msg) {
        FileLogger.logError(this.activity.className, "failed");
    }

    @Override
    public void connect() {
        FileLogger.logError(this.activity.className, "Connect");
        // Only a getDsa() value of 1 takes the authentication path; any other value goes straight
        // to setPalmVein.
        if (this.activity.cameraInfo.getDsa() == 1) {
            FileLogger.logError(this.activity.className, "开始鉴权--------------------------------");
            // The normalized serial is used both to request the token and in the payload, so the
            // two match.
            String snNum = SdkUtils.normalizeSerial(this.activity.cameraInfo.getSnNum());
            String fenrofenIotBleAuthToken = null;
            String userID = String.valueOf(this.activity.cameraInfo.getUserID());
            String t = String.valueOf(this.activity.cameraInfo.getT());
            try {
                fenrofenIotBleAuthToken = CameraPlayer.getFenrofenIotBleAuthToken(snNum, userID, t);
            } catch (Exception e) {
                // A token failure escapes connect as an unchecked exception, and nothing is
                // posted.
                throw new RuntimeException(e);
            }
            // The token is a credential, so only its presence is logged
            OooO0o_2.OooOoOO("Authentication fenrofenIotBleAuthToken = ", fenrofenIotBleAuthToken == null ? "null" : "***", this.activity.className);
            // When the token is null, nothing is posted, and because of the return below,
            // setPalmVein is not called either.
            if (fenrofenIotBleAuthToken != null) {
                SafeJsonObject newObj = OooO0o_2.OooOo0o("u", snNum, "t", t);
                // The user id goes in under "c" and the token under "a", next to the "u" and "t"
                // pairs the object was built with.
                newObj.put("c", userID);
                newObj.put("a", fenrofenIotBleAuthToken);
                String jsonString = newObj.toString();
                OooO0o_2.OooOoOO("deviceNetConfigBle jsonString = ", "***", this.activity.className);
                // The payload is posted to the activity's handler and sent 500 ms later.
                this.activity.handler.postDelayed(new com.google.common.util.concurrent.o0000O0_2(6, this.activity, jsonString, false), 500);
            }
            return;
        }
        PalmVeinCollectPrepareActivity.setPalmVein(this.activity);
    }

    @Override
    public void disconnect() {
        FileLogger.logError(this.activity.className, "disconnect");
    }

    @Override
    public void onScanStarted(boolean isScanning) {
    }
}
