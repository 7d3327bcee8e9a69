/*
 * Bridges a flight-brightness change over P2P. onSuccess asks conn to set the brightness to
 * percent and hands on the same callback. The player-listener methods log the outcome with percent
 * and conn.tag, then report it to callback. onName ends the flow with error 102.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

/**
 * setFlightBrightness（P2P）回调
 */
public final class CallbackStub implements StringCallback, CameraPlayerListener {

    public final FenrofenDeviceController conn;
    public final int percent;
    public final DeviceParamNoArgCallback callback;

    public CallbackStub(FenrofenDeviceController conn, int percent, DeviceParamNoArgCallback callback) {
        this.conn = conn;
        this.percent = percent;
        this.callback = callback;
    }

    @Override
    public void onName(String pN) {
        // Reports code 102 with the received text as the message, and this path makes no
        // brightness call.
        callback.onError2(102, pN);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        LogHelper.appendAndLog(new StringBuilder("--->" + "setFlightBrightness" + "--P2P: percent: "), percent, "; errorMsg: ", errorMsg, conn.tag);
        // -1 marks a P2P failure, and the error text goes straight to the caller as the message.
        callback.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        LogHelper.appendAndLog(new StringBuilder("--->" + "setFlightBrightness" + "--P2P: percent: "), percent, "; successMsg: ", successMsg, conn.tag);
        callback.onSuccess();
    }

    @Override
    public void onSuccess(String pN) {
        // Reuses the callback given to the constructor, so the caller's callback also receives the
        // result of this request.
        conn.setFlightBrightness(percent, callback);
    }
}
