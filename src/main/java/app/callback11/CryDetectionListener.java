/*
 * Bridges a cry-detection change to a DeviceParamNoArgCallback across two listener roles. When the
 * StringCallback stage succeeds, its json is ignored and setCryDetection is called on the stored
 * device with the stored enable value and the same callback; when it fails, code 102 is reported.
 * The CameraPlayerListener stage logs each outcome with the enable value and the device tag, then
 * reports a failure as code -1 or a success as onSuccess().
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class CryDetectionListener implements StringCallback, CameraPlayerListener {
    public final DeviceParamNoArgCallback callback;
    public final FenrofenDeviceController device;
    public final int enable;

    public CryDetectionListener(FenrofenDeviceController device, int enable, DeviceParamNoArgCallback callback) {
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
        LogHelper.appendAndLog(new StringBuilder("--->setCryDetection--P2P: cryDetEnable: "), this.enable, "; errorMsg: ", errorMsg, tag);
        this.callback.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setCryDetection--P2P: cryDetEnable: "), this.enable, "; successMsg: ", successMsg, tag);
        this.callback.onSuccess();
    }

    @Override
    public void onSuccess(String json) {
        this.device.setCryDetection(this.enable, this.callback);
    }
}
