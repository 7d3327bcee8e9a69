/*
 * Turns a StringCallback result into a speaker volume change. onSuccess passes the stored volume
 * and listener to controller.setSpeakVolume. onName reports code 102 to the listener. The
 * CameraPlayerListener hooks log the volume with controller.tag, then call listener.onSuccess or
 * listener.onError2 with -1.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class SpeakVolumeCallback implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController controller;
    /**
     * Used as given in both the setter call and the log text; no clamping or range check happens
     * here.
     */
    public final int volume;
    public final DeviceParamNoArgCallback listener;

    public SpeakVolumeCallback(FenrofenDeviceController controller, int volume, DeviceParamNoArgCallback listener) {
        this.controller = controller;
        this.volume = volume;
        this.listener = listener;
    }

    @Override
    public void onName(String message) {
        // Code 102 here differs from the -1 sent by PPFailureError to the same listener, which
        // lets the two failures be told apart.
        listener.onError2(102, message);
    }

    @Override
    public void PPFailureError(String message) {
        LogHelper.logWithValue(new StringBuilder("--->setSpeakVolume--P2P: volume: "), volume, "; errorMsg: ",
                message, controller.tag);
        listener.onError2(-1, message);
    }

    @Override
    public void PPSuccessHandler(String message) {
        LogHelper.logWithValue(new StringBuilder("--->setSpeakVolume--P2P: volume: "), volume, "; successMsg: ",
                message, controller.tag);
        listener.onSuccess();
    }

    @Override
    public void onSuccess(String message) {
        final int volume = this.volume;
        DeviceParamNoArgCallback listener = this.listener;
        controller.setSpeakVolume(volume, listener);
    }
}
