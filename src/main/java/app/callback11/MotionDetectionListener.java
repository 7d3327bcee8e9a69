/*
 * Carries a motion-detection change, made of an enable flag and a sensitivity, to a
 * MotionSoundCallback. A StringCallback success ignores its json and calls setMotion on the stored
 * device with both values and the same callback, while a StringCallback error reports code 102.
 * CameraPlayerListener outcomes are logged with both values and the device tag, then reported as
 * code -1 on failure or as onSuccess() on success.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class MotionDetectionListener implements StringCallback, CameraPlayerListener {
    public final MotionSoundCallback callback;
    public final FenrofenDeviceController device;
    public final int enable;
    public final int sensitivity;

    public MotionDetectionListener(FenrofenDeviceController device, int enable, int sensitivity, MotionSoundCallback callback) {
        this.device = device;
        this.enable = enable;
        this.sensitivity = sensitivity;
        this.callback = callback;
    }

    @Override
    public void onName(String errorMsg) {
        this.callback.onError2(102, errorMsg);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setMotion--P2P: motionDetEnable: ").append(this.enable)
                .append("; sensitivity: "), this.sensitivity, "; errorMsg: ", errorMsg, tag);
        this.callback.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setMotion--P2P: motionDetEnable: ").append(this.enable)
                .append("; sensitivity: "), this.sensitivity, "; successMsg: ", successMsg, tag);
        this.callback.onSuccess();
    }

    @Override
    public void onSuccess(String json) {
        // enable and sensitivity are passed to setMotion in the same order the constructor takes
        // them.
        this.device.setMotion(this.enable, this.sensitivity, this.callback);
    }
}
