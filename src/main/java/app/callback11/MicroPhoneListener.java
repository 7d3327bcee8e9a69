/*
 * Handles a microphone change for a DeviceParamNoArgCallback in two stages. The StringCallback
 * stage reports errors as code 102 and, on success, calls setMicroPhone with the stored device,
 * volume and callback. The CameraPlayerListener stage logs each outcome under the
 * setMicroPhoneImpl label with the volume and the device tag, then reports a failure as code -1
 * and a success as onSuccess().
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class MicroPhoneListener implements StringCallback, CameraPlayerListener {
    public final DeviceParamNoArgCallback callback;
    public final FenrofenDeviceController device;
    public final int volume;

    public MicroPhoneListener(FenrofenDeviceController device, int volume, DeviceParamNoArgCallback callback) {
        this.device = device;
        this.volume = volume;
        this.callback = callback;
    }

    @Override
    public void onName(String errorMsg) {
        this.callback.onError2(102, errorMsg);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setMicroPhoneImpl--P2P: volume: "), this.volume, "; errorMsg: ", errorMsg, tag);
        this.callback.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setMicroPhoneImpl--P2P: volume: "), this.volume, "; successMsg: ", successMsg, tag);
        this.callback.onSuccess();
    }

    @Override
    public void onSuccess(String json) {
        this.device.setMicroPhone(this.volume, this.callback);
    }
}
