/*
 * Turns a StringCallback result into a video encoding change. onSuccess passes the stored type and
 * listener to controller.setVideoEncoding. onName reports code 102 to the listener. The
 * CameraPlayerListener hooks log the type with controller.tag, then call listener.onSuccess or
 * listener.onError2 with -1.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class VideoEncodingCallback implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController controller;
    /**
     * Not a branch selector as in the dispatch classes: it is the encoding value given to
     * setVideoEncoding and printed in the logs.
     */
    public final int type;
    public final DeviceParamNoArgCallback listener;

    public VideoEncodingCallback(FenrofenDeviceController controller, int type, DeviceParamNoArgCallback listener) {
        this.controller = controller;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void onName(String message) {
        // Code 102 separates this path from the -1 that PPFailureError reports to the same
        // listener.
        listener.onError2(102, message);
    }

    @Override
    public void PPFailureError(String message) {
        LogHelper.logWithValue(new StringBuilder("--->setVideoEncoding--P2P: type: "), type, "; errorMsg: ",
                message, controller.tag);
        listener.onError2(-1, message);
    }

    @Override
    public void PPSuccessHandler(String message) {
        LogHelper.logWithValue(new StringBuilder("--->setVideoEncoding--P2P: type: "), type, "; successMsg: ",
                message, controller.tag);
        listener.onSuccess();
    }

    @Override
    public void onSuccess(String message) {
        final int type = this.type;
        DeviceParamNoArgCallback listener = this.listener;
        controller.setVideoEncoding(type, listener);
    }
}
