/*
 * Receives the asynchronous results of adding a wired device and acts on AddWiredActivity's
 * fields. onRange stores the session key and binds the camera at cameraIp over the LAN. onDevice
 * searches the discovered cameras for the expected serial number and then either continues a reset
 * flow or opens the search page. onResult and onFailure record the outcome and schedule messages
 * on the activity's timeoutHandler, and the type chosen at construction changes only how failures
 * are handled.
 */
package com.elvifen.module_add_device.view;

import android.os.Handler;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.dormelin.ppsplayer.CameraPlayerListener;

import java.util.Iterator;

import app.AppSession;
import app.cache2.EventReporter;
import app.callback.device.CodeMessageCallback;
import app.callback.device.DeviceCallback;
import app.callback.device.RangeCallback;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.callback11.DeviceManager2;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;

import logging.LogHelper;

/**
 * One object implements four callback interfaces, so the same instance can be passed wherever any
 * of them is expected; all state it reads or writes is held on the shared activity.
 */
public final class WiredDeviceCallback implements RangeCallback, DeviceCallback, CameraPlayerListener, CodeMessageCallback {
    public final int type;
    public final AddWiredActivity activity;

    public WiredDeviceCallback(AddWiredActivity addWiredActivity, int i) {
        this.type = i;
        this.activity = addWiredActivity;
    }

    @Override
    public final void PPFailureError(String str) {
        // Both bind-result handlers only log the message together with the activity's className.
        LogHelper.logConcat("--->setWireDevice--errorMsg：", str, this.activity.className);
    }

    @Override
    public final void PPSuccessHandler(String str) {
        LogHelper.logConcat("--->setWireDevice--successMsg：", str, this.activity.className);
    }

    @Override
    public void onFailure(int i, String str) {
        switch (this.type) {
            case 0:
                // Type 0 treats failure as final: it shows the error text mapped from the code and
                // closes the activity.
                this.activity.showToastMessage(CommonUtils2.getErrorMessage(i, this.activity));
                this.activity.finish();
                return;
            // Type 1 takes no action on failure.
            case 1:
                break;
            // Other types, such as the type-2 instance created by onRange, schedule message 400
            // and report the failure code with no serial. The delay is 5 s once timeoutSeconds
            // exceeds 120 and 100 ms otherwise; for example, 130 gives 5000 ms and 60 gives 100
            // ms.
            default:
                AddWiredActivity addWiredActivity = this.activity;
                Handler handler = addWiredActivity.timeoutHandler;
                if (addWiredActivity.timeoutSeconds > 120) {
                    handler.sendEmptyMessageDelayed(400, 5000L);
                } else {
                    handler.sendEmptyMessageDelayed(400, 100L);
                }
                EventReporter.reportManualSn(i, null);
                break;
        }
    }

    @Override
    public final void onRange(int i, int i2, String str) {
        AddWiredActivity activity = this.activity;
        // Once the activity is finishing or destroyed nothing happens, so no toast or bind is
        // aimed at a closed screen.
        if (!activity.isFinishingOrDestroyed()) {
            // The session key is stored before the Wi-Fi check, so it is kept even when the bind
            // is skipped.
            AppSession.getInstance().sessionKey = str;
            if (!CommonUtils.isWifiConnected(this.activity)) {
                this.activity.showToastMessage(this.activity.getString(R.string.add_nvr_connect_wifi_des));
                return;
            }
            FenrofenDeviceController deviceController = new FenrofenDeviceController();
            String sessionKey = AppSession.getInstance().sessionKey;
            // Without a password the bind gets no callback. With one, a new type-2 instance
            // receives the result, and its failures schedule message 400.
            if (TextUtils.isEmpty(this.activity.commPassword)) {
                deviceController.bindDevice(this.activity.cameraIp, null, sessionKey, null);
            } else {
                deviceController.bindDevice(this.activity.cameraIp, this.activity.commPassword, sessionKey, new WiredDeviceCallback(this.activity, 2));
            }
            // Message 200 is scheduled 20 s ahead whichever bind path ran.
            this.activity.timeoutHandler.sendEmptyMessageDelayed(200, 20000L);
        }
    }

    @Override
    public final void onDevice(FenrofenDevice fenrofenDevice) {
        // The old list is emptied and then replaced by the device's list, so items afterwards
        // refers to the new list object.
        this.activity.items.clear();
        this.activity.items = fenrofenDevice.getAllList();
        // Matching only runs when a serial number is known, and only the first camera whose serial
        // equals it is handled.
        if (this.activity.snNum != null) {
            Iterator<CameraInfo> it = this.activity.items.iterator();
            while (it.hasNext()) {
                CameraInfo cameraInfo = it.next();
                if (cameraInfo.getSnNum().equals(this.activity.snNum)) {
                    // When resetStatus holds this same serial, the camera is kept and, unless the
                    // activity is already connected, request 1031 is sent with a
                    // ChimeSongCallback.
                    if (!TextUtils.isEmpty(this.activity.resetStatus) && this.activity.resetStatus.equals(this.activity.snNum)) {
                        AddWiredActivity addWiredActivity = this.activity;
                        addWiredActivity.cameraInfo = cameraInfo;
                        if (!addWiredActivity.hasConnected) {
                            String str = addWiredActivity.resetStatus;
                            DeviceManager instance = DeviceManager.getInstance();
                            AddWiredActivity addWiredActivity2 = this.activity;
                            DeviceManager2.sendDeviceRequest(addWiredActivity2.cameraInfo, "1031", str, false, new ChimeSongCallback(addWiredActivity2, "1031", this.activity.resetStatus, 1));
                            return;
                        }
                        return;
                    }
                    // Without a matching reset, the loading images are set and the search page
                    // opens for the matched camera.
                    CommonUtils3.loadResourceNoOptions(this.activity.littleCloudImg, R.drawable.ic_add_wired_device_loading_little_cloud);
                    CommonUtils3.loadResourceNoOptions(this.activity.littleInitImg, R.drawable.ic_add_wired_device_loading_little_init);
                    this.activity.openSearchPage(cameraInfo);
                    return;
                }
            }
        }
    }

    @Override
    public void onResult(int i, String str, String str2) {
        AddWiredActivity addWiredActivity = this.activity;
        Handler handler = addWiredActivity.timeoutHandler;
        addWiredActivity.snNum = str;
        // The result's serial is stored first so that onDevice can match against it. Message 600
        // then follows after 2 s when timeoutSeconds exceeds 125 and after 100 ms otherwise; for
        // example, 130 gives 2000 ms.
        if (addWiredActivity.timeoutSeconds > 125) {
            handler.sendEmptyMessageDelayed(600, 2000L);
        } else {
            handler.sendEmptyMessageDelayed(600, 100L);
        }
        EventReporter.reportManualSn(i, this.activity.snNum);
    }

    private final void notifyResult(int i, String str) {
    }
}
