/*
 * Callback for the Wi-Fi change guide screen that handles both a Bluetooth LE scan and a
 * permission request. onScanStarted shows loading, onDeviceDiscovered checks each device, and
 * onDevicesFound handles a reported set. A device whose name matches the name in deviceParams is
 * returned to the caller together with the Wi-Fi name and signal strength. locationRequired links
 * the two scan callbacks: once a match sets it, the not-found state is skipped.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;

import app.util.CommonUtils2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.HashSet;

import app.ble.ScanListener;
import app.ResultCallback;

public final class WifiConnectGuideCallback implements ScanListener, ResultCallback {
    public final int index;
    public final WifiConnectGuideActivity activity;

    public WifiConnectGuideCallback(WifiConnectGuideActivity wifiConnectGuideActivity, int i) {
        this.index = i;
        this.activity = wifiConnectGuideActivity;
    }

    @Override
    public void onDeviceDiscovered(final FenrofenBleDevice fenrofenBleDevice) {
        // Each discovered device is logged before filtering, including devices that do not match.
        FileLogger.debug("WifiConnectGuideActivity", "scanningAll = " + fenrofenBleDevice.toString());
        WifiConnectGuideActivity wifiConnectGuideActivity = this.activity;
        // Matching is by exact equality with deviceParams.getDeviceName(), and a device with no
        // name never matches. Nothing happens once the activity is finishing.
        if (!wifiConnectGuideActivity.isFinishing() && fenrofenBleDevice.getName() != null && fenrofenBleDevice.getName().equals(wifiConnectGuideActivity.deviceParams.getDeviceName())) {
            wifiConnectGuideActivity.dismissLoading();
            // Setting locationRequired marks the match, so onDevicesFound will not switch the
            // screen to the device-not-found state.
            wifiConnectGuideActivity.locationRequired = true;
            wifiConnectGuideActivity.bleManager.clearScan();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", fenrofenBleDevice);
            bundle.putString("WIFINAME", wifiConnectGuideActivity.deviceParams.getWifiName());
            bundle.putInt("wifiStrength", wifiConnectGuideActivity.deviceParams.getWifiStrength());
            intent.putExtras(bundle);
            // -1 is Activity.RESULT_OK. The caller receives the device under data, plus WIFINAME
            // and wifiStrength taken from the cached device params.
            wifiConnectGuideActivity.setResult(-1, intent);
            wifiConnectGuideActivity.finish();
        }
    }

    @Override
    public void onDeviceConnected(FenrofenBleDevice fenrofenBleDevice) {
        this.activity.isFinishing();
    }

    @Override
    public void onDevicesFound(HashSet set) {
        WifiConnectGuideActivity wifiConnectGuideActivity = this.activity;
        if (!wifiConnectGuideActivity.isFinishing()) {
            wifiConnectGuideActivity.dismissLoading();
            if (!wifiConnectGuideActivity.locationRequired) {
                // Type ID 4 uses ic_connect_wifi_bell_fail, and any other type uses
                // ic_connect_wifi_low_fail.
                if (wifiConnectGuideActivity.cameraInfo.getDevTypeID() == 4) {
                    wifiConnectGuideActivity.guideImage.setImageResource(R.drawable.ic_connect_wifi_bell_fail);
                } else {
                    wifiConnectGuideActivity.guideImage.setImageResource(R.drawable.ic_connect_wifi_low_fail);
                }
                wifiConnectGuideActivity.tvTitle.setText(wifiConnectGuideActivity.getString(R.string.alert_device_not_found));
                wifiConnectGuideActivity.tvTip.setText(wifiConnectGuideActivity.getString(R.string.com_ensure_phone_close_camera_device));
                wifiConnectGuideActivity.btnNext.setText(wifiConnectGuideActivity.getString(R.string.com_try_again));
            }
        }
    }

    /**
     * The permission was refused: with index 1 this shows why Bluetooth is needed before asking
     * again; any other index just finishes the screen.
     */
    @Override
    public void onError() {
        if (this.index != 1) {
            this.activity.finish();
            return;
        }
        WifiConnectGuideActivity wifiConnectGuideActivity = this.activity;
        int defaultCode = WifiConnectGuideActivity.DEFAULT_CODE;
        String str = "</b><br>";
        // The title is wrapped in bold and followed by a line break, then the permission
        // explanation comes after it, and Html.fromHtml parses the result.
        Spanned fromHtml = Html.fromHtml("<b>" + wifiConnectGuideActivity.getString(R.string.com_ble_using_ins_title) + str + wifiConnectGuideActivity.getString(R.string.com_need_ble_permission));
        WifiConnectGuideActivity wifiConnectGuideActivity2 = wifiConnectGuideActivity;
        // OK goes to WifiGuideDialogListener with index 0, and Cancel to the same listener with
        // index 1.
        CommonUtils2.showFullDialog(wifiConnectGuideActivity, wifiConnectGuideActivity2.getString(R.string.alert_tips), fromHtml, wifiConnectGuideActivity2.getString(R.string.com_ok), new WifiGuideDialogListener(wifiConnectGuideActivity, 0), FenrofenApplication.instance.getString(R.string.com_cancel), new WifiGuideDialogListener(wifiConnectGuideActivity, 1), false, 3);
    }

    /** The permission was granted. */
    @Override
    public void onSuccess() {
        if (this.index != 1) {
            this.activity.permissionGranted();
            return;
        }
        WifiConnectGuideActivity wifiConnectGuideActivity = this.activity;
        int defaultCode = WifiConnectGuideActivity.DEFAULT_CODE;
        // With index 1, the next step runs 200 ms later on the activity handler through
        // SettingActionRunnable, not at once.
        wifiConnectGuideActivity.handler.postDelayed(new SettingActionRunnable(this, 13), 200L);
    }

    @Override
    public void onScanStarted(boolean z) {
        WifiConnectGuideActivity wifiConnectGuideActivity = this.activity;
        // Shows a loading dialog with the connecting text unless the screen is closing;
        // onDeviceDiscovered and onDevicesFound later hide it.
        if (!wifiConnectGuideActivity.isFinishing()) {
            wifiConnectGuideActivity.showLoadingDialog(wifiConnectGuideActivity.getString(R.string.add_connecting_ble), true);
        }
    }
}
