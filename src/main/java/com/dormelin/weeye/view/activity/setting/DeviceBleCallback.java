/*
 * Forwards BLE permission, scan, device-parameter and result events to a DeviceInfoActivity, with
 * the constructor's type code choosing the branch inside each callback. Device parameters passed
 * to onDeviceParams are kept on the activity as cachedDeviceParams. onDeviceDiscovered later
 * compares each scanned device's name against that cache, and a match ends the network-config
 * session and opens WifiSelectActivity under request code 100. A permission outcome posts a
 * SettingActionRunnable after 200 ms, calls the activity back directly, or shows a dialog that
 * leads to the app settings. Successes reach the activity as handler message 1000, and errors as
 * message 1001 for every type except 2.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import app.ble.ScanListener;
import app.core.GsonUtil;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.ResultCallback;
import logging.AppLogger;
import permission.PermissionCallback;
import app.util.CommonUtils2;
import app.util.ToastLogUploader;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.HashSet;

public final class DeviceBleCallback implements PermissionCallback, DeviceParamsCallback, ScanListener, ResultCallback {
    /**
     * Selects the branch taken in each callback: DeviceInfoDialogClickListener passes 1 for
     * location permission requests, and DeviceInfoCallback2 passes 3 for the scan callback.
     */
    public final int type;
    public final DeviceInfoActivity activity;


    @Override
    public void onError2(int i, String s) {
        // Type 2 ignores the error. Every other type sends message 1001 only while the handler
        // exists and the activity is neither finishing nor destroyed, so no message goes to a
        // screen that is closing.
        switch (this.type) {
            case 2:
                break;
            default:
                if (this.activity.handler != null && !this.activity.isFinishingOrDestroyed()) {
                    this.activity.handler.sendEmptyMessage(1001);
                    return;
                }
                return;
        }
    }

    @Override
    public void onPermissionDenied() {
        switch (this.type) {
            case 0:
                // With type 0 the explanation dialog appears only while the activity flag is set;
                // its button clears that flag, so later denials return without a dialog.
                if (this.activity.shouldShowPermissionDialog) {
                    DeviceInfoActivity deviceInfoActivity = this.activity;
                    CommonUtils2.showSpannedAlert(deviceInfoActivity,
                            Html.fromHtml("<b>" + deviceInfoActivity.getString(R.string.com_ble_using_ins_title) + "</b><br>" + deviceInfoActivity.getString(R.string.com_need_ble_permission)),
                            new DeviceInfoDialogClickListener(deviceInfoActivity, 0));
                    return;

                }
                break;
            default:
                // Other types continue through SettingActionRunnable code 6 after a 200 ms delay
                // on the activity's handler.
                this.activity.handler.postDelayed(new SettingActionRunnable(this, 6), 200L);
                break;
        }
    }

    @Override
    public void onPermissionGranted() {
        // Type 0 continues through SettingActionRunnable code 5 after 200 ms; other types hand
        // control straight to the activity's permissionGranted.
        switch (this.type) {
            case 0:
                this.activity.handler.postDelayed(new SettingActionRunnable(this, 5), 200L);
                break;
            default:
                this.activity.permissionGranted();
                break;
        }
    }

    @Override
    public void onSuccess() {
        if (this.activity.handler != null && !this.activity.isFinishingOrDestroyed()) {
            DeviceInfoActivity deviceInfoActivity = this.activity;
            // The pending action becomes lastAction before message 1000 is sent, so the handler
            // sees the action that just succeeded.
            deviceInfoActivity.lastAction = deviceInfoActivity.pendingAction;
            this.activity.handler.sendEmptyMessage(1000);
        }
    }


    @Override
    public void onDevicesFound(HashSet hashSet) {
        // A reported device set is handled as the end of a search without a match: the config
        // session is reset, loading is hidden and a centred timeout toast is shown.
        this.activity.bleConfig.resetNetConfig();
        this.activity.dismissLoading();
        ToastLogUploader.getInstance().showCenterImageToast(R.drawable.ic_timeout_tip, this.activity.getString(R.string.com_ble_connect_timeout));
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        // This cache must hold a value before any discovery arrives, because onDeviceDiscovered
        // reads its name and serial directly.
        this.activity.cachedDeviceParams = deviceParams;
    }

    public DeviceBleCallback(DeviceInfoActivity deviceInfoActivity, int i) {
        this.type = i;
        this.activity = deviceInfoActivity;
    }

    @Override
    public void onDeviceConnected(FenrofenBleDevice fenrofenBleDevice) {
    }

    @Override
    public void onScanStarted(boolean z) {
    }

    @Override
    public void onDeviceDiscovered(FenrofenBleDevice fenrofenBleDevice) {
        DeviceInfoActivity deviceInfoActivity = this.activity;
        StringBuilder sb = new StringBuilder("blue----");
        sb.append(GsonUtil.toJson(fenrofenBleDevice));
        sb.append(" cachedDeviceParams DeviceName() = ");
        sb.append(deviceInfoActivity.cachedDeviceParams.getDeviceName());
        sb.append(" cachedDeviceParams sn = ");
        sb.append(deviceInfoActivity.cachedDeviceParams.getSnNum());
        AppLogger.info(deviceInfoActivity.className, sb.toString());
        // Only a device whose advertised name equals the cached device name is accepted; any other
        // device is only logged.
        if (fenrofenBleDevice.getName().equals(deviceInfoActivity.cachedDeviceParams.getDeviceName())) {
            this.activity.dismissLoading();
            this.activity.bleConfig.resetNetConfig();
            Intent intent = new Intent(this.activity, WifiSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", fenrofenBleDevice);
            bundle.putSerializable("cameraInfo", this.activity.deviceHelper.getCameraInfo());
            // The Wi-Fi slot index is zero-based: a camera whose getSwi() is 2 sends wifi_num 1.
            bundle.putSerializable("wifi_num", Integer.valueOf(this.activity.deviceHelper.getCameraInfo().getSwi() - 1));
            bundle.putString("WIFINAME", this.activity.cachedDeviceParams.getWifiName());
            bundle.putInt("wifiStrength", this.activity.cachedDeviceParams.getWifiStrength());
            intent.putExtras(bundle);
            // Request code 100 lets the activity recognise the result coming back from the Wi-Fi
            // selection screen.
            this.activity.startActivityForResult(intent, 100);
        }
    }

}
