/*
 * Reports the result of a polygon setting back to a PlayVideoControlMode. Mode 0 logs as the ROI
 * setting and any other mode as the privacy setting. Each result logs a warning under the control
 * mode's tag and posts to its UI handler. Success posts 1003 or 1007 with the stored data string
 * as the message object, and error posts 1004 or 1008 with no payload.
 */
package app.zaldavo;

import android.os.Message;

import app.callback.device.ResultCallback;

import app.device.FileLogger;

public final class PolygonSettingCallback implements ResultCallback {
    public final int mode;
    public final PlayVideoControlMode controlMode;
    /**
     * Used only as the obj of the success message, so the handler gets back exactly the string
     * passed to the constructor; error messages carry nothing.
     */
    public final String data;

    public PolygonSettingCallback(PlayVideoControlMode controlMode, String data, int mode) {
        this.mode = mode;
        this.controlMode = controlMode;
        this.data = data;
    }

    @Override
    public final void onError2(int code, String msg) {
        // The error code and message are neither logged nor forwarded, so the handler can tell
        // only which polygon failed, not why.
        switch (this.mode) {
            case 0:
                PlayVideoControlMode playVideoControlMode = this.controlMode;
                FileLogger.logWarn(playVideoControlMode.tag, "--->setPolygonRoi-error:");
                playVideoControlMode.uiHandler.sendEmptyMessage(1004);
                return;
            default:
                PlayVideoControlMode playVideoControlMode2 = this.controlMode;
                FileLogger.logWarn(playVideoControlMode2.tag, "--->setPolygonPrivacy-error:");
                playVideoControlMode2.uiHandler.sendEmptyMessage(1008);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.mode) {
            case 0:
                PlayVideoControlMode playVideoControlMode = this.controlMode;
                FileLogger.logWarn(playVideoControlMode.tag, "--->setPolygonRoi-success:");
                Message obtain = Message.obtain();
                obtain.what = 1003;
                obtain.obj = this.data;
                playVideoControlMode.uiHandler.sendMessage(obtain);
                return;
            default:
                PlayVideoControlMode playVideoControlMode2 = this.controlMode;
                FileLogger.logWarn(playVideoControlMode2.tag, "--->setPolygonPrivacy-success:");
                Message obtain2 = Message.obtain();
                obtain2.what = 1007;
                obtain2.obj = this.data;
                playVideoControlMode2.uiHandler.sendMessage(obtain2);
                return;
        }
    }
}
