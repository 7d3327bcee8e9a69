package com.elvifen.module_add_device.view.lock;

import android.text.Html;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.LockSetConfigBean;

import app.ResultCallback;
import app.ble.BleSessionManager;
import app.ble.ConnectionListener;
import app.callback.device.DeviceParamsCallback;
import app.callback.device.LockConfigCallback;
import app.device.FileLogger;
import app.util.CommonUtils2;

/**
 * Callbacks of the fingerprint prepare screen and of the lock use guide; kind picks the screen and
 * the step. Fingerprint screen: 0 takes the device state (queryDeviceState), 1 is the BLE
 * connection of its device client, 2 the answer to the Bluetooth permissions, 3 the answer to the
 * location permissions. Lock use guide: 5 takes the lock's common config (subscribeFeatures).
 */
public final class ActivityCallback implements DeviceParamsCallback, ConnectionListener, ResultCallback, LockConfigCallback {
    public final int kind;
    public final BaseActivity activity;

    public ActivityCallback(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        ((FingerprintCollectPrepareActivity) this.activity).deviceParams = deviceParams;
    }

    @Override
    public void onError2(int code, String message) {
        FileLogger.logError(this.activity.className, "queryDeviceState failed: " + code + ", " + message);
    }

    @Override
    public void onLockConfig(LockSetConfigBean lockSetConfigBean) {
        LockUseGuideActivity guideActivity = (LockUseGuideActivity) this.activity;
        // The pages read the config when they are built; the adapter rebuilds every page on
        // notifyDataSetChanged, so the switches show the loaded values.
        guideActivity.runOnUiThread(() -> {
            guideActivity.config = lockSetConfigBean;
            if (guideActivity.viewPager != null && guideActivity.viewPager.getAdapter() != null) {
                guideActivity.viewPager.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onFailure(int code, String message) {
        FileLogger.logError(this.activity.className, "getLockCommonConfig failed: " + code + ", " + message);
    }

    @Override
    public void connect() {
        FileLogger.logError(this.activity.className, "Connect");
        // Once the device is connected the new fingerprint entry is sent to it.
        FingerprintCollectPrepareActivity.setFingerprint((FingerprintCollectPrepareActivity) this.activity);
    }

    @Override
    public void disconnect() {
        FileLogger.logError(this.activity.className, "disconnect");
    }

    @Override
    public void onError(String msg) {
        FileLogger.logError(this.activity.className, "failed");
    }

    /** The permissions were granted. */
    @Override
    public void onSuccess() {
        FingerprintCollectPrepareActivity prepareActivity = (FingerprintCollectPrepareActivity) this.activity;
        // With Bluetooth off the permission dialog shows its Bluetooth row; otherwise the location
        // check follows and the scan starts.
        if (this.kind == 2 && !BleSessionManager.isBluetoothEnabled()) {
            prepareActivity.showPermissionDialog3();
            return;
        }
        prepareActivity.permissionGranted();
    }

    /** The permissions were refused: the user is offered the app's settings page. */
    @Override
    public void onError() {
        FingerprintCollectPrepareActivity prepareActivity = (FingerprintCollectPrepareActivity) this.activity;
        if (this.kind == 2) {
            CommonUtils2.showSpannedAlert(prepareActivity, Html.fromHtml("<b>" + prepareActivity.getString(R.string.com_ble_using_ins_title) + "</b><br>" + prepareActivity.getString(R.string.com_need_ble_permission)), new PermissionDialogClickListener(prepareActivity, 0));
        } else {
            CommonUtils2.showSimpleDialog(prepareActivity, prepareActivity.getString(R.string.com_need_location_permission), new PermissionDialogClickListener(prepareActivity, 0), false);
        }
    }
}
