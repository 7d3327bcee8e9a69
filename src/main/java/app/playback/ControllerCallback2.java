/*
 * Routes the result of a device-parameter query back to one of two playback controllers, chosen by
 * kind, so the connection attempt goes on either way. On success it first checks that the target
 * is not mid-change and still has a handler. It then hands the parameters on with the same camera
 * and start time. On error the target falls back to connecting or streaming without parameters,
 * always on channel 0. In each branch the flag either picks the follow-up method or is passed on
 * as its boolean argument.
 */
package app.playback;

import android.os.Handler;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback.device.DeviceParamsCallback;

import app.device.FileLogger;

/**
 * Instances are immutable; each one carries everything needed to continue or retry one connect
 * attempt.
 */
public final class ControllerCallback2 implements DeviceParamsCallback {
    // Selects whether the target is a DeviceController2 (0) or a DeviceController.
    public final int kind;
    public final CameraInfo cameraInfo;
    /**
     * Cast to DeviceController2 or DeviceController according to kind, so kind must match the real
     * type or the cast throws ClassCastException.
     */
    public final PlaybackController target;
    /**
     * For DeviceController2, true reconnects through connectDevice with true and null, and false
     * through connectDeviceNoCallback; for the live target it becomes startStream's last argument.
     */
    public final boolean flag;
    /**
     * Passed unchanged to every follow-up call.
     */
    public final long startTime;

    /**
     * The error code and message are ignored; the attempt is simply retried without device
     * parameters, on channel 0.
     */
    @Override
    public final void onError2(int code, String message) {
        switch (this.kind) {
            case 0:
                DeviceController2 deviceController2 = (DeviceController2) this.target;
                if (!this.flag) {
                    deviceController2.connectDeviceNoCallback(this.cameraInfo, this.startTime, 0);
                    return;
                } else {
                    deviceController2.connectDevice(this.cameraInfo, this.startTime, 0, true, null);
                    return;
                }
            default:
                DeviceController liveController = (DeviceController) this.target;
                if (!this.flag) {
                    liveController.startStream(this.cameraInfo, this.startTime, 0, false);
                    return;
                } else {
                    liveController.startStream(this.cameraInfo, this.startTime, 0, true);
                    return;
                }
        }
    }

    @Override
    public final void onDeviceParams(DeviceParams deviceParams) {
        switch (this.kind) {
            case 0:
                DeviceController2 deviceController2 = (DeviceController2) this.target;
                StringBuilder sb = new StringBuilder("deviceController-getDeviceParams : ");
                sb.append("onSuccess");
                FileLogger.logWarn(deviceController2.tag, sb.toString());
                // A result that arrives while a day change is under way is dropped.
                if (deviceController2.dayChanging) {
                    return;
                }
                Handler handler = deviceController2.handler;
                // A null handler means the controller has been torn down, so nothing further is
                // started.
                if (handler == null) {
                    return;
                }
                if (this.flag) {
                    deviceController2.connectWithParams(deviceParams, this.cameraInfo, this.startTime, true);
                    return;
                } else {
                    deviceController2.connectWithParams(deviceParams, this.cameraInfo, this.startTime, false);
                    return;
                }
            default:
                DeviceController liveController = (DeviceController) this.target;
                // For the live target, preparing plays the part that dayChanging plays for
                // DeviceController2.
                if (liveController.preparing) {
                    return;
                }
                Handler liveHandler = liveController.handler;
                if (liveHandler == null) {
                    return;
                }
                if (this.flag) {
                    liveController.checkPasswordAndStart(deviceParams, this.cameraInfo, this.startTime, true);
                    return;
                } else {
                    liveController.checkPasswordAndStart(deviceParams, this.cameraInfo, this.startTime, false);
                    return;
                }
        }
    }

    /**
     * Argument order differs from field order: i is kind, j is startTime and z is flag.
     */
    public ControllerCallback2(PlaybackController playbackController, boolean z, CameraInfo cameraInfo, long j, int i) {
        this.kind = i;
        this.target = playbackController;
        this.flag = z;
        this.cameraInfo = cameraInfo;
        this.startTime = j;
    }
}
