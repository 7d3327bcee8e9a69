package com.dormelin.weeye.view.fragment;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import org.json.JSONException;

import app.callback.device.TextCallback;
import app.device.FileLogger;
import app.device.JsonListParser;
import app.json.SafeJsonObject;
import io.reactivex.ObservableEmitter;

/**
 * Answer of one camera's IoT property read in the home list's per-device path (FragmentActionHandler
 * kind 14, five devices or fewer): the reported properties become the camera's DeviceParams, with
 * its serial number and the raw "338" feed plan, as the batched read's parseDeviceParamsList builds
 * them; the params are emitted and the source completes, so the per-device reads collect into one
 * list. A failed read emits nothing for that camera and completes.
 */
public final class CameraEmitterCallback implements TextCallback {
    public final ObservableEmitter emitter;
    public final CameraInfo cameraInfo;

    public CameraEmitterCallback(ObservableEmitter emitter, CameraInfo cameraInfo) {
        this.emitter = emitter;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public void onSuccess(String result) {
        try {
            SafeJsonObject json = new SafeJsonObject(result, 0);
            DeviceParams deviceParams = JsonListParser.parseDeviceParams(json);
            deviceParams.setSnNum(cameraInfo.getSnNum());
            if (json.has("338")) {
                deviceParams.setNewFeedPlan(json.optString("338"));
            }
            emitter.onNext(deviceParams);
        } catch (JSONException e) {
            FileLogger.logError("CameraEmitterCallback", e.getMessage());
        }
        emitter.onComplete();
    }

    @Override
    public void onError(int code, String message) {
        FileLogger.logWarn("CameraEmitterCallback", "--->getIotInfo--" + cameraInfo.getSnNum() + ": " + code + " " + message);
        emitter.onComplete();
    }
}
