/*
 * Turns a StringCallback result into a flight manual lighting request. onSuccess passes the stored
 * duration and listener to controller.setFlightManualLightingDuration. onName reports code 102 to
 * the listener. The CameraPlayerListener hooks log the message under controller.tag, then call
 * listener.onSuccess or listener.onError2 with -1.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;
import app.devicesetup.adapter.CommonHelper;

public final class FlightLightingCallback implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController controller;
    public final int duration;
    /**
     * Receives every outcome of this object: onSuccess from PPSuccessHandler, onError2 from onName
     * and PPFailureError. It is also handed on to the controller call.
     */
    public final HttpResponseHolder listener;

    public FlightLightingCallback(FenrofenDeviceController controller, int duration, HttpResponseHolder listener) {
        this.controller = controller;
        this.duration = duration;
        this.listener = listener;
    }

    /**
     * Code 102 here differs from the -1 that PPFailureError sends, so the listener can tell which
     * path failed.
     */
    @Override
    public void onName(String message) {
        listener.onError2(102, message);
    }

    @Override
    public void PPFailureError(String message) {
        CommonHelper.concatAndLog("--->setFlightManualLightingDuration--P2P: ; errorMsg: ", message, controller.tag);
        listener.onError2(-1, message);
    }

    @Override
    public void PPSuccessHandler(String message) {
        LogHelper.logWithValue(new StringBuilder("--->setFlightManualLightingDuration--P2P--enable: "), duration,
                "; successMsg: ", message, controller.tag);
        listener.onSuccess();
    }

    @Override
    public void onSuccess(String message) {
        final int duration = this.duration;
        HttpResponseHolder listener = this.listener;
        controller.setFlightManualLightingDuration(duration, listener);
    }
}
