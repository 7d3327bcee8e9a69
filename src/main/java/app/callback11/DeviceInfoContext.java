/*
 * Bridges an SD-card recording switch over P2P. onSuccess asks conn to apply the enable flag and
 * passes the same ResultCallback along. The player-listener methods log the outcome with enable
 * and conn.tag, then report success or a -1 error to callback. onName ends the flow with error
 * 102.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;

import app.callback13.StringCallback;
import app.callback.device.ResultCallback;

/**
 * setSdRecordVideoEnable（P2P）回调
 */
public final class DeviceInfoContext implements StringCallback, CameraPlayerListener {

    public final FenrofenDeviceController conn;
    public final int enable;
    public final ResultCallback callback;

    public DeviceInfoContext(FenrofenDeviceController conn, int enable, ResultCallback callback) {
        this.conn = conn;
        this.enable = enable;
        this.callback = callback;
    }

    @Override
    public void onName(String pN) {
        // Reports code 102 with the received text, and makes no recording call on this path.
        callback.onError2(102, pN);
    }

    @Override
    public void PPFailureError(String errorMsg) {
        LogHelper.appendAndLog(new StringBuilder("--->" + "setSdRecordVideoEnable" + "--P2P: enable: "), enable, "; errorMsg: ", errorMsg, conn.tag);
        // -1 marks a P2P failure, and the error text goes to the caller as the message.
        callback.onError2(-1, errorMsg);
    }

    @Override
    public void PPSuccessHandler(String successMsg) {
        LogHelper.appendAndLog(new StringBuilder("--->" + "setSdRecordVideoEnable" + "--P2P: enable: "), enable, "; successMsg: ", successMsg,
                conn.tag);
        callback.onSuccess();
    }

    @Override
    public void onSuccess(String pN) {
        // The stored enable value and callback go unchanged to setSdRecordEnable.
        conn.setSdRecordEnable(enable, callback);
    }
}
