/*
 * Carries one P2P detection setting for conn. onSuccess applies it: kind 0 sets the double PIR
 * status, but only when a camera player exists, and other kinds set human detection; both get
 * enable, the stored sensitivity and callback. The player-listener methods log the outcome under a
 * label picked by kind, then forward success or a -1 error to callback. onName always reports
 * error 102.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;

/**
 * setPirDetection / setHumanDetection 的 P2P 回调。
 */
public final class OnLayoutReadyListener implements StringCallback, CameraPlayerListener {
    /**
     * Selects the branch in every method. Logging treats only kind 1 as setPirDetection, while
     * onSuccess treats only kind 0 as the double PIR case.
     */
    public final int kind;
    public final FenrofenDeviceController conn;
    public final int enable;
    /**
     * Holds the constructor's sensitivity value. The logs label it sensitivity for kind 1 and
     * humanFrameEnable for other kinds.
     */
    public final int percent;

    public final app.callback.device.ResultCallback callback;

    public OnLayoutReadyListener(FenrofenDeviceController conn, int enable, int sensitivity, app.callback.device.ResultCallback callback, int kind) {
        this.kind = kind;
        this.conn = conn;
        this.enable = enable;
        this.percent = sensitivity;
        this.callback = callback;
    }

    @Override
    public void onName(String pN) {
        // Both branches report 102 with the received text, so kind makes no difference here.
        switch (kind)  {
            case 0:
                callback.onError2(102, pN);
                break;
            default:
                callback.onError2(102, pN);
        }
    }

    @Override
    public void PPFailureError(String errorMsg) {
        switch (kind) {
            case 1:
                // The builder already holds the operation name, enable and the label for the
                // second value. percent, the error text and conn.tag follow as separate arguments.
                LogHelper.appendAndLog(new StringBuilder("--->" + "setPirDetection" + "--P2P: pirDetEnable: ").append(enable)
                        .append("; sensitivity: "), percent, "; errorMsg: ", errorMsg, conn.tag);
                callback.onError2(-1, errorMsg);
                break;
            default:
                LogHelper.appendAndLog(new StringBuilder("--->" + "setHumanDetection" + "--P2P: humanDetEnable: ").append(enable)
                        .append("; humanFrameEnable: "), percent, "; errorMsg: ", errorMsg, conn.tag);
                // -1 marks a P2P failure for either detection type.
                callback.onError2(-1, errorMsg);
        }
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        switch (kind) {
            case 1:
                LogHelper.appendAndLog(new StringBuilder("--->" + "setPirDetection" + "--P2P: pirDetEnable: ").append(enable)
                        .append("; sensitivity: "), percent, "; successMsg: ", successMsg, conn.tag);
                callback.onSuccess();
                break;
            default:
                // Any kind other than 1, kind 0 included, is logged with the human-detection
                // wording.
                LogHelper.appendAndLog(new StringBuilder("--->" + "setHumanDetection" + "--P2P: humanDetEnable: ").append(enable)
                        .append("; humanFrameEnable: "), percent, "; successMsg: ", successMsg, conn.tag);
                callback.onSuccess();
        }
    }

    /**
     * Kind 0 goes on only when a player exists; otherwise the callback reports an error.
     * Any other kind calls setHumanDetection with no check.
     */
    @Override
    public void onSuccess(String pStream) {
        switch (kind)  {
            case 0:
                if (conn.getCameraPlayer() != null) {
                    conn.setDoublePirStatus(enable, percent, callback);
                } else {
                    callback.onError2(-1, "camera player not available");
                }
                break;
            default:
                conn.setHumanDetection(enable, percent, callback);
        }
    }
}
