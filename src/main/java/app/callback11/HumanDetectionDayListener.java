/*
 * Connects a daytime human-detection change to a DeviceParamNoArgCallback. A StringCallback
 * success leads to a setHumanDetectionDay call on the stored device, passing the stored enable
 * value and the wrapped callback, and a StringCallback error is reported as code 102. Results
 * delivered through the CameraPlayerListener side are logged with the enable value, then reported
 * as code -1 on failure or as onSuccess() on success.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class HumanDetectionDayListener implements StringCallback, CameraPlayerListener {
    public final DeviceParamNoArgCallback callback;
    public final FenrofenDeviceController device;
    public final int enable;

    public HumanDetectionDayListener(FenrofenDeviceController device, int enable, DeviceParamNoArgCallback callback) {
        this.device = device;
        this.enable = enable;
        this.callback = callback;
    }

    @Override
    public void onName(String errorMsg) {
        // Code 102 keeps this stage's errors apart from the -1 used by PPFailureError.
        this.callback.onError2(102, errorMsg);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setHumanDetectionDay--P2P: humanDetDayEnable: "), this.enable,
                "; errorMsg: ", errorMsg, tag);
        this.callback.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setHumanDetectionDay--P2P: humanDetDayEnable: "), this.enable,
                "; successMsg: ", successMsg, tag);
        this.callback.onSuccess();
    }

    @Override
    public void onSuccess(String json) {
        this.device.setHumanDetectionDay(this.enable, this.callback);
    }
}
