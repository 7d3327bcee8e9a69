/*
 * Callback for unbind requests, where index chooses how results are shown. With index 0 the
 * activity handles results directly: an error shows the message. Success clears the bind device ID
 * on the screen's camera and on the matching AppSession device-map entry, then calls onUnbound and
 * shows a success toast. Any other index posts 2017 on success and 2018 on error, but only while
 * the screen is alive.
 */
package app.dispatch6;

import android.os.Handler;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.iot.NewIoTDeviceInfo;

import app.callback.device.TextCallback;
import app.devicesetup.adapter.CommonHelper;
import app.AppSession;
import app.EventBus;

public final class UnbindCallback implements TextCallback {
    public final DeviceController controller;
    public final int index;

    public UnbindCallback(DeviceController deviceController, int i) {
        this.index = i;
        this.controller = deviceController;
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.index) {
            case 0:
                // Index 0 shows the error without checking whether the activity is finishing.
                this.controller.activity.showMessage(str);
                return;
            default:
                DeviceController deviceController = this.controller;
                Handler handler = deviceController.handler;
                if (handler == null || deviceController.activity.isFinishingOrDestroyed()) {
                    return;
                }
                handler.sendEmptyMessage(2018);
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.index) {
            case 0:
                DeviceController deviceController = this.controller;
                CameraInfo cameraInfo = deviceController.cameraInfo;
                BaseActivity baseActivity = deviceController.activity;
                if (cameraInfo instanceof NewIoTDeviceInfo) {
                    ((NewIoTDeviceInfo) cameraInfo).setBindDeviceID(null);
                }
                // The map entry is cleared separately from the screen's camera. The EventBus
                // notification is sent only when that entry exists and is an IoT device.
                CameraInfo cameraInfo2 = (CameraInfo) AppSession.getInstance().deviceMap.get(deviceController.cameraInfo.getDeviceID());
                if (cameraInfo2 instanceof NewIoTDeviceInfo) {
                    ((NewIoTDeviceInfo) cameraInfo2).setBindDeviceID(null);
                    CommonHelper.notifyResult(false, EventBus.getInstance());
                }
                // This cast holds because the constructor's activity came from a
                // DeviceControlView.
                DeviceControlView deviceControlView = (DeviceControlView) baseActivity;
                deviceControlView.onUnbound();
                baseActivity.showToast(R.string.toast_unbind_success);
                return;
            default:
                DeviceController deviceController2 = this.controller;
                Handler handler = deviceController2.handler;
                if (handler == null || deviceController2.activity.isFinishingOrDestroyed()) {
                    return;
                }
                handler.sendEmptyMessage(2017);
                return;
        }
    }
}
