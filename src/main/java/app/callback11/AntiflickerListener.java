/*
 * Carries an antiflicker change through two callback stages and reports to an HttpResponseHolder.
 * An error on the StringCallback side is reported as code 102, and a success there calls
 * setAntiflicker on the stored device with the stored value and the same holder. On the
 * CameraPlayerListener side, a failure is logged and reported as code -1, and a success is logged
 * and reported through the holder's no-argument onSuccess.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

/**
 * Two-stage bridge for the antiflicker setting; the stored value is named volume but is passed to
 * setAntiflicker.
 */
public final class AntiflickerListener implements StringCallback, CameraPlayerListener {
    public final HttpResponseHolder callback;
    public final FenrofenDeviceController device;
    public final int volume;

    public AntiflickerListener(FenrofenDeviceController device, int volume, HttpResponseHolder callback) {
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
        LogHelper.appendAndLog(new StringBuilder("--->setAntiflickerImpl--P2P: volume: "), this.volume, "; errorMsg: ", errorMsg, tag);
        this.callback.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        String tag = this.device.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setAntiflickerImpl--P2P: volume: "), this.volume, "; successMsg: ", successMsg, tag);
        this.callback.onSuccess();
    }

    @Override
    public void onSuccess(String json) {
        this.device.setAntiflicker(this.volume, this.callback);
    }
}
