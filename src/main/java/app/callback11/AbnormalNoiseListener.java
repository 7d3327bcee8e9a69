/*
 * Forwards the outcome of an abnormal-noise inspection change to a DeviceParamNoArgCallback,
 * taking results through two listener interfaces. A StringCallback error is reported as code 102,
 * while a StringCallback success calls setAbnormalNoiseInspection on the stored device with the
 * stored enable value. CameraPlayerListener results are logged with that value under the device
 * tag, then reported as code -1 on failure or as a bare onSuccess().
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class AbnormalNoiseListener implements StringCallback, CameraPlayerListener {
    public final DeviceParamNoArgCallback callback;
    public final FenrofenDeviceController device;
    public final int enable;

    public AbnormalNoiseListener(FenrofenDeviceController device, int enable, DeviceParamNoArgCallback callback) {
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
        LogHelper.appendAndLog(new StringBuilder("--->setAbnormalNoiseInspection--P2P: enable: "), this.enable, "; errorMsg: ", errorMsg,
                tag);
        this.callback.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setAbnormalNoiseInspection--P2P: enable: "), this.enable, "; successMsg: ",
                successMsg, tag);
        this.callback.onSuccess();
    }

    @Override
    public void onSuccess(String json) {
        // The json argument is not read, and the wrapped callback, not this listener, is what gets
        // handed to the device call.
        this.device.setAbnormalNoiseInspection(this.enable, this.callback);
    }
}
