package com.dormelin.weeye.view.activity.setting;

import android.os.Handler;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.TextCallback;
import app.callback11.DeviceManager;
import app.dispatch6.FaceRecognitionChooseController;

/**
 * The device's answer to FaceRecognitionChooseActivity's face recognition switch (property "181",
 * SettingToggleListener type 13, kind 5): once the device takes it, the cached params hold the new
 * state and the screen's handler (SettingMessageHandler kind 2) is told 1; a failure is 2. Both
 * redraw the switch from the cached params.
 */
public final class FaceModeCallback implements TextCallback {
    public final FaceRecognitionChooseController presenter;
    public final boolean enabled;
    public final int kind;

    public FaceModeCallback(FaceRecognitionChooseController presenter, boolean enabled, int kind) {
        this.presenter = presenter;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(String result) {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        if (params != null) {
            params.setFaceRecognitionEnable(enabled ? 1 : 0);
        }
        notifyScreen(1);
    }

    @Override
    public final void onError(int code, String message) {
        notifyScreen(2);
    }

    private void notifyScreen(int what) {
        Handler handler = presenter.handler;
        if (handler != null && !presenter.activity.isFinishingOrDestroyed()) {
            handler.sendEmptyMessage(what);
        }
    }
}
