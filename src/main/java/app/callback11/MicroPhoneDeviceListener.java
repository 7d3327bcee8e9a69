/*
 * Chains a microphone change in two steps. A StringCallback error becomes code 102, and a
 * StringCallback success calls setMicroPhone on the stored device with the stored volume and the
 * same callback, leaving the json unread. Player-side failures and successes are logged with the
 * volume under the device tag and reported as code -1 or as a no-argument onSuccess.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.bridge.AlarmModeCallback;

import app.callback13.StringCallback;

/**
 * Logs under the setMicroPhoneImpl tag but calls setMicroPhone and reports to a
 * AlarmModeCallback.
 */
public final class MicroPhoneDeviceListener implements StringCallback, CameraPlayerListener {
    public final AlarmModeCallback callback;
    public final FenrofenDeviceController device;
    public final int volume;

    public MicroPhoneDeviceListener(FenrofenDeviceController device, int volume, AlarmModeCallback callback) {
        this.device = device;
        this.volume = volume;
        this.callback = callback;
    }

    @Override
    public void onName(String errorMsg) {
        // Code 102 keeps this stage's errors apart from the -1 reported by PPFailureError.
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
