/*
 * Drives a two-stage alarm frequency change: as a StringCallback it waits for a preceding step and
 * then calls setAlarmFrequency on the controller, and as a CameraPlayerListener it receives the
 * native result, logs it with the controller tag and reports to the no-argument callback.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class AlarmFrequencySetListener implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController context;
    public final int frequency;
    public final DeviceParamNoArgCallback callback;

    public AlarmFrequencySetListener(FenrofenDeviceController deviceController, int i, DeviceParamNoArgCallback devicePropertyNoArgListener) {
        this.context = deviceController;
        this.frequency = i;
        this.callback = devicePropertyNoArgListener;
    }

    @Override
    public void PPFailureError(String str) {
        String tag = this.context.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setAlarmFrequency--P2P: alarmFrequency: "), this.frequency, "; errorMsg: ", str, tag);
        // Native failure reports code -1, unlike the 102 used when the preceding step fails.
        this.callback.onError2(-1, str);
    }

    @Override
    public void onSuccess(String str) {
        // Re-enters the controller with the same frequency and callback; the incoming string is
        // ignored.
        this.context.setAlarmFrequency(this.frequency, this.callback);
    }

    @Override
    public void onName(String str) {
        this.callback.onError2(102, str);
    }

    @Override
    public void PPSuccessHandler(String str) {
        String tag = this.context.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setAlarmFrequency--P2P: alarmFrequency: "), this.frequency, "; successMsg: ", str, tag);
        this.callback.onSuccess();
    }
}
