/*
 * Turns a StringCallback result into a PIR detection setting. onSuccess hands the stored pirEnable
 * flag and callback to controller.setPirDetectionEnable. onName reports code 102 to that callback.
 * The CameraPlayerListener hooks log pirEnable with controller.tag, then call callback.onSuccess
 * or callback.onError2 with -1.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

public final class PirDetectionCallback implements StringCallback, CameraPlayerListener {
    public final FenrofenDeviceController controller;
    /**
     * Passed through unchanged to the setter and the log lines; this class does not check its
     * range.
     */
    public final int pirEnable;
    public final PirDetectCallback callback;

    public PirDetectionCallback(FenrofenDeviceController controller, int pirEnable, PirDetectCallback callback) {
        this.controller = controller;
        this.pirEnable = pirEnable;
        this.callback = callback;
    }

    @Override
    public void onName(String message) {
        // Code 102 marks this error path; PPFailureError uses -1 for the same callback.
        callback.onError2(102, message);
    }

    @Override
    public void PPFailureError(String message) {
        LogHelper.logWithValue(new StringBuilder("--->setPirDetectionEnable--P2P: pirEnable: "), pirEnable,
                "; errorMsg: ", message, controller.tag);
        callback.onError2(-1, message);
    }

    @Override
    public void PPSuccessHandler(String message) {
        LogHelper.logWithValue(new StringBuilder("--->setPirDetectionEnable--P2P: pirEnable: "), pirEnable,
                "; successMsg: ", message, controller.tag);
        callback.onSuccess();
    }

    @Override
    public void onSuccess(String message) {
        final int pirEnable = this.pirEnable;
        PirDetectCallback callback = this.callback;
        controller.setPirDetectionEnable(pirEnable, callback);
    }
}
