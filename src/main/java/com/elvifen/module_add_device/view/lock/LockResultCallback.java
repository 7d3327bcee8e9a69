package com.elvifen.module_add_device.view.lock;

import android.os.Handler;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.TextCallback;
import app.callback11.DeviceManager;
import app.dispatch6.CameraSettingBase;
import app.dispatch6.DeviceSettingPage;

/**
 * The device's answer to a setting that a chime screen sent as an IoT property; kind 4 is the
 * wireless chime's jingle volume ("829", WirelessChimeSettingListener type 0): once the device
 * takes it, the cached params hold the new volume and the screen's handler
 * (ActivityMessageCallback kind 25) is told 2011, which redraws the jingle indicator; a failure
 * is 2012, which redraws it from the old value.
 */
public final class LockResultCallback implements TextCallback {
    public final DeviceSettingPage page;
    public final int value;
    public final int kind;

    public LockResultCallback(CameraSettingBase page, int value, int kind) {
        this.page = (DeviceSettingPage) page;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String result) {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params != null) {
            params.setJingleVolume(value);
        }
        notifyPage(2011);
    }

    @Override
    public void onError(int code, String message) {
        notifyPage(2012);
    }

    private void notifyPage(int what) {
        Handler handler = page.handler;
        if (handler != null && !page.activity.isFinishingOrDestroyed()) {
            handler.sendEmptyMessage(what);
        }
    }
}
