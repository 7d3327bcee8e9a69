/*
 * Chains a first step to the flight siren setting: onSuccess calls the owner's
 * setFlightSirenEnable with the stored enable value and the ResultCallback, and a first-step error
 * becomes code 102. P2P success is logged with enable before callback.onSuccess, and P2P failure
 * is reported as -1 with the message.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;
import app.callback.device.ResultCallback;
import app.devicesetup.adapter.CommonHelper;

public final class FlightSirenCallback implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController owner;
    public final int enable;
    public final ResultCallback callback;

    public FlightSirenCallback(FenrofenDeviceController owner, int enable, ResultCallback callback) {
        this.owner = owner;
        this.enable = enable;
        this.callback = callback;
    }


    @Override
    public void onName(String errorMsg2) {
        callback.onError2(102, errorMsg2);
    }

    @Override
    public void PPFailureError(String msg) {
        // Unlike the success log, the failure log leaves out the enable value.
        CommonHelper.sendConcat("--->setFlightSiren--P2P: ; errorMsg: ", msg, owner.tag);
        callback.onError2(-1, msg);
    }

    @Override
    public void PPSuccessHandler(String msg) {
        String tag = owner.tag;
        LogHelper.appendAndLog(new StringBuilder("--->setFlightSiren--P2P--enable: "), enable, "; successMsg: ", msg, tag);
        callback.onSuccess();

    }

    @Override
    public void onSuccess(String msg) {
        int value = enable;
        ResultCallback listener = callback;
        owner.setFlightSirenEnable(value, listener);

    }

}
