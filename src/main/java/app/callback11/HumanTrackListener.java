/*
 * Passes a human-tracking change on to a DeviceParamNoArgCallback. The StringCallback side turns a
 * success into a setHumanTrack call with the stored device, enable value and callback, and turns
 * an error into code 102. The CameraPlayerListener side logs the enable value with each message
 * under the device tag, then calls onError2 with -1 on failure or onSuccess() on success.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class HumanTrackListener implements StringCallback, CameraPlayerListener {
    public final DeviceParamNoArgCallback callback;
    public final FenrofenDeviceController device;
    public final int enable;

    public HumanTrackListener(FenrofenDeviceController device, int enable, DeviceParamNoArgCallback callback) {
        this.device = device;
        this.enable = enable;
        this.callback = callback;
    }

    @Override
    public void onName(String errorMsg) {
        this.callback.onError2(102, errorMsg);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setHumanTrack--P2P: humanTrackEnable: "), this.enable, "; errorMsg: ", errorMsg,
                tag);
        this.callback.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setHumanTrack--P2P: humanTrackEnable: "), this.enable, "; successMsg: ", successMsg,
                tag);
        this.callback.onSuccess();
    }

    @Override
    public void onSuccess(String json) {
        this.device.setHumanTrack(this.enable, this.callback);
    }
}
