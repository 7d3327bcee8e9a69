/*
 * Chains a first step to the flight PIR duration setting: onSuccess calls the owner's
 * setFlightPirDuration with the stored duration and the HttpResponseHolder callback, and a
 * first-step error becomes code 102. P2P success is logged with the duration before
 * callback.onSuccess, and P2P failure is reported as -1 with the message.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;
import app.devicesetup.adapter.CommonHelper;

public final class FlightPirDurationCallback implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController owner;
    public final int duration;
    public final HttpResponseHolder callback;

    public FlightPirDurationCallback(FenrofenDeviceController owner, int duration, HttpResponseHolder callback) {
        this.owner = owner;
        this.duration = duration;
        this.callback = callback;
    }


    @Override
    public void onName(String errorMsg2) {
        callback.onError2(102, errorMsg2);
    }

    @Override
    public void PPFailureError(String msg) {
        // Unlike the success log, the failure log leaves out the duration.
        CommonHelper.sendConcat("--->setFlightPirDuration--P2P: ; errorMsg: ", msg, owner.tag);
        callback.onError2(-1, msg);

    }

    @Override
    public void PPSuccessHandler(String msg) {
        String tag = owner.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setFlightPirDuration--P2P--duration: "), duration, "; successMsg: ", msg,
                tag);
        callback.onSuccess();

    }

    @Override
    public void onSuccess(String msg) {
        int value = duration;
        HttpResponseHolder listener = callback;
        owner.setFlightPirDuration(value, listener);

    }

}
