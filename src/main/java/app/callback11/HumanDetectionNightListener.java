/*
 * Relays a night-time human-detection change to a DeviceParamNoArgCallback in two stages. On a
 * StringCallback success, setHumanDetectionNight is called on the stored device with the stored
 * enable value and the same callback, and the json is not read; on a StringCallback error, code
 * 102 is reported. CameraPlayerListener outcomes are logged with the enable value and the device
 * tag, then reported as code -1 or as onSuccess().
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class HumanDetectionNightListener implements StringCallback, CameraPlayerListener {
    public final DeviceParamNoArgCallback callback;
    public final FenrofenDeviceController device;
    public final int enable;

    public HumanDetectionNightListener(FenrofenDeviceController device, int enable, DeviceParamNoArgCallback callback) {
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
        LogHelper.appendAndLog(new StringBuilder("--->setHumanDetectionNight--P2P: humanDetNightEnable: "), this.enable,
                "; errorMsg: ", errorMsg, tag);
        this.callback.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setHumanDetectionNight--P2P: humanDetNightEnable: "), this.enable,
                "; successMsg: ", successMsg, tag);
        this.callback.onSuccess();
    }

    @Override
    public void onSuccess(String json) {
        this.device.setHumanDetectionNight(this.enable, this.callback);
    }
}
