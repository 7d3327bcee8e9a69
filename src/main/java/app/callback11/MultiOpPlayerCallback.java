/*
 * Receives the native success or failure string for one device operation, chosen by the operation
 * code fixed at construction, logs it under the controller's tag and forwards a result to a
 * StringCallback. Success always passes the raw string to onSuccess; failure may first turn it
 * into a camera message. Operation 2 alone is delivered through PlayerResultTask on the main
 * thread, which reads the callback field of this object; every other branch calls the callback
 * directly on the calling thread.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraMsg;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.fenrofenIot;
import com.dormelin.utils.FenrofenExecutors;

import app.devicesetup.adapter.CommonHelper;

import app.callback13.StringCallback;

import app.device.FileLogger;

public final class MultiOpPlayerCallback implements CameraPlayerListener {
    /**
     * Selects the branch and its log text: 0 pause SD playback, 1 connect, 2 MP4 playback, 3 stop
     * MP4 recording, 4 and 5 voice talk stages, 6 set AP, 7 preview, 8 SD playback; any other
     * value is handled like 7.
     */
    public final int operation;
    public final FenrofenDeviceController context;
    /**
     * Also read by PlayerResultTask when a main-thread delivery runs.
     */
    public final StringCallback callback;

    public MultiOpPlayerCallback(FenrofenDeviceController ctx, StringCallback cb, int operation) {
        this.operation = operation;
        this.context = ctx;
        this.callback = cb;
    }

    @Override
    public final void PPFailureError(String str) {
        switch (operation) {
            case 1:
                FenrofenDeviceController deviceController = this.context;
                FileLogger.logWarn(deviceController.tag, "--->startConnect--failed--object: " + deviceController + "--" + str);
                String connectTag = PlaybackErrorMessages.TAG;
                int errorCode;
                // Any parse failure, including a null or non-numeric string, is logged and becomes
                // -1, which matches no mapped code; e.g. "timeout" ends in "connectIPC failed"
                // with code -5.
                try {
                    errorCode = Integer.parseInt(str);
                } catch (Exception e) {
                    FileLogger.logError(connectTag, "[[[error]]] errorConnectIPC msg=" + str);
                    errorCode = -1;
                }
                // Map the native connect error code to a camera message
                String startConnectError;
                // Some native codes are renumbered: -4 yields a message with code -15 and -13
                // yields -2, while -14 and -18 keep their own values.
                if (errorCode == -4) {
                    startConnectError = CameraMsg.createMsg("device is offline,connectIPC failed", -15);
                } else if (errorCode == -13) {
                    startConnectError = CameraMsg.createMsg("error password,connectIPC failed", -2);
                } else if (errorCode == -14) {
                    startConnectError = CameraMsg.createMsg("device disconnect", -14);
                } else if (errorCode == -18) {
                    startConnectError = CameraMsg.createMsg("error password,connectIPC failed", -18);
                } else if (errorCode >= -25 && errorCode <= -19) {
                    startConnectError = CameraMsg.createMsg(fenrofenIot.toErrorStr(errorCode), errorCode);
                } else {
                    FileLogger.logError(connectTag, "not handled errorConnectIPC code! " + errorCode);
                    // Everything else, such as "-3" or "-26", collapses to code -5 after an extra
                    // error log.
                    startConnectError = CameraMsg.createMsg("connectIPC failed", -5);
                }
                CommonHelper.sendConcat("--->startConnect [ ", startConnectError, connectTag);
                // The callback receives the built camera message, never the raw native string.
                this.callback.onName(startConnectError);
                return;
            case 2:
                FileLogger.logWarn(this.context.tag, "--->startPlayRecordMp4ForMulti--playback--failed: " + str);
                // Posted rather than called: kind 1 makes PlayerResultTask call onName with the
                // raw string later on the main thread, so the callback has not fired when this
                // method returns.
                FenrofenExecutors.runOnMainThread(new PlayerResultTask(this, str, 1));
                return;
            case 3:
                CommonHelper.sendConcat("--->stopRecordMP4--playback--failed: ", str, this.context.tag);
                // Operations 3, 0 and 6 pass the raw failure text through unmapped, while 4, 5, 7
                // and 8 convert it through PlaybackErrorMessages first.
                this.callback.onName(str);
                return;
            case 0:
                CommonHelper.sendConcat("--->pausePlaybackSDCard--failed: ", str, this.context.tag);
                this.callback.onName(str);
                return;
            case 4:
                FileLogger.logWarn(this.context.tag, "--->startVoiceTalk--1--failed: " + str);
                String startVoiceTalkError = PlaybackErrorMessages.startVoiceTalkError(str);
                this.callback.onName(startVoiceTalkError);
                return;
            case 5:
                FileLogger.logWarn(this.context.tag, "--->startVoiceTalk--3--failed: " + str);
                String startVoiceTalkError3 = PlaybackErrorMessages.startVoiceTalkError(str);
                this.callback.onName(startVoiceTalkError3);
                return;
            case 6:
                CommonHelper.sendConcat("--->setAp--failed: ", str, this.context.tag);
                this.callback.onName(str);
                return;
            case 7:
                FileLogger.logWarn(this.context.tag, "--->startPreview--failed: " + str);
                String startPreviewError = PlaybackErrorMessages.startPreviewError(str);
                this.callback.onName(startPreviewError);
                return;
            case 8:
                FileLogger.logWarn(this.context.tag, "--->startPlaybackSDCard--failed: " + str);
                String startPlaybackSDCardError = PlaybackErrorMessages.startPlaybackSdError(str);
                this.callback.onName(startPlaybackSDCardError);
                return;
            // Unknown operation codes log and map exactly as operation 7.
            default:
                FileLogger.logWarn(this.context.tag, "--->startPreview--failed: " + str);
                String tmp = PlaybackErrorMessages.startPreviewError(str);
                this.callback.onName(tmp);
                return;
        }
    }

    @Override
    public final void PPSuccessHandler(String str) {
        // Every branch logs, then hands the unchanged string to onSuccess; the branches differ
        // only in log text and, for operation 2, the thread.
        switch (operation) {
            case 1:
                FileLogger.logWarn(this.context.tag, "--->startConnect--success--object: " + this.context.toString() + "--" + str);
                this.callback.onSuccess(str);
                return;
            case 2:
                FileLogger.logWarn(this.context.tag, "--->startPlayRecordMp4ForMulti--playback--success: " + str);
                // Kind 0 makes PlayerResultTask call onSuccess on the main thread.
                FenrofenExecutors.runOnMainThread(new PlayerResultTask(this, str, 0));
                return;
            case 3:
                CommonHelper.sendConcat("--->stopRecordMP4--playback--success: ", str, this.context.tag);
                this.callback.onSuccess(str);
                return;
            case 0:
                CommonHelper.sendConcat("--->pausePlaybackSDCard--success: ", str, this.context.tag);
                this.callback.onSuccess(str);
                return;
            case 4:
                CommonHelper.sendConcat("--->startVoiceTalk--1--success: ", str, this.context.tag);
                this.callback.onSuccess(str);
                return;
            case 5:
                CommonHelper.sendConcat("--->startVoiceTalk--3--success: ", str, this.context.tag);
                this.callback.onSuccess(str);
                return;
            case 6:
                CommonHelper.sendConcat("--->setAp--success: ", str, this.context.tag);
                this.callback.onSuccess(str);
                return;
            case 7:
                CommonHelper.sendConcat("--->startPreview--success: ", str, this.context.tag);
                this.callback.onSuccess(str);
                return;
            case 8:
                CommonHelper.sendConcat("--->startPlaybackSDCard--success: ", str, this.context.tag);
                this.callback.onSuccess(str);
                return;
            default:
                CommonHelper.sendConcat("--->startPreview--success: ", str, this.context.tag);
                this.callback.onSuccess(str);
                return;
        }
    }
}
