package app.playback;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import app.callback.device.DeviceParamsCallback;

/**
 * Second copy of PunchHoleCallback, outside the build: its PlaybackController2 constructor, which
 * no file calls, and the device-params results (onDeviceParams, onError2) that only objects built
 * by it served; they call PlaybackController2 methods that exist nowhere.
 */
public final class PunchHoleCallback implements DeviceParamsCallback {
    public final Object target;
    public final long startTimeMillis;
    public final CameraInfo cameraInfo;
    public final boolean notifyUser;
    public final int channel;

    @Override
    public void onError2(int errorCode, String message) {
        PlaybackController2 controller = (PlaybackController2) target;
        // Getting the params failed. With notifyUser set, playback is retried with no params
        // (null). Otherwise the failure is handed to the controller.
        if (notifyUser) {
            controller.startPlayback(cameraInfo, startTimeMillis, channel, true, null);
        } else {
            long startTime = startTimeMillis;
            int ch = channel;
            controller.handleParamsFailure(cameraInfo, startTime, ch);
        }
    }

    @Override
    public void onDeviceParams(DeviceParams params) {
        PlaybackController2 controller = (PlaybackController2) target;
        // Results that arrive after release, or once the listener is gone, are dropped.
        if (controller.released || controller.playerListener == null) {
            return;
        }
        if (notifyUser) {
            int ch = channel;
            controller.handleDeviceParams(params, cameraInfo, startTimeMillis, ch, true);
        } else {
            int ch = channel;
            controller.handleDeviceParams(params, cameraInfo, startTimeMillis, ch, false);
        }
    }

    public PunchHoleCallback(PlaybackController2 controller, boolean notifyUser, CameraInfo cameraInfo, long startTime, int channel) {
        this.target = controller;
        this.notifyUser = notifyUser;
        this.cameraInfo = cameraInfo;
        this.startTimeMillis = startTime;
        this.channel = channel;
    }
}
