/*
 * Sends a sound-detection change, made of an enable flag and a sensitivity, to a
 * MotionSoundCallback in two stages. When the StringCallback stage succeeds, its json is dropped
 * and setSoundDetection runs on the stored device with both values and the same callback; when it
 * fails, code 102 is reported. Results that arrive through the CameraPlayerListener side are
 * logged with both values and the device tag, then reported as code -1 or onSuccess().
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class SoundDetectionListener implements StringCallback, CameraPlayerListener {
    public final MotionSoundCallback callback;
    public final FenrofenDeviceController device;
    public final int enable;
    public final int sensitivity;

    public SoundDetectionListener(FenrofenDeviceController device, int enable, int sensitivity, MotionSoundCallback callback) {
        this.device = device;
        this.enable = enable;
        this.sensitivity = sensitivity;
        this.callback = callback;
    }

    @Override
    public void onName(String errorMsg) {
        // Code 102 keeps these errors apart from the -1 used by PPFailureError.
        this.callback.onError2(102, errorMsg);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setSoundDetection--P2P: soundDetEnable: ").append(this.enable)
                .append("; sensitivity: "), this.sensitivity, "; errorMsg: ", errorMsg, tag);
        this.callback.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setSoundDetection--P2P: soundDetEnable: ").append(this.enable)
                .append("; sensitivity: "), this.sensitivity, "; successMsg: ", successMsg, tag);
        this.callback.onSuccess();
    }

    @Override
    public void onSuccess(String json) {
        this.device.setSoundDetection(this.enable, this.sensitivity, this.callback);
    }
}
