/*
 * Reports the P2P outcome of one playback or stream command to a StringCallback, chosen by
 * commandType. Each case logs a labelled line with the controller's tag and then calls onName on
 * failure or onSuccess on success with the message unchanged. Type 2 alone does not call the
 * callback directly: it wraps the message in a PlaybackCommandListenerTask and posts it to the
 * main thread through FenrofenExecutors.runOnMainThread.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.FenrofenExecutors;

import app.devicesetup.adapter.CommonHelper;

import app.callback13.StringCallback;

import app.device.FileLogger;

public final class PlaybackCommandListener implements CameraPlayerListener {

    /**
     * 0 to 4 have their own cases; any other value, such as 5 or -1, takes the default
     * stop-voice-talk branch on both paths.
     */
    public final int commandType;
    public final FenrofenDeviceController controller;
    public final StringCallback callback;

    public PlaybackCommandListener(FenrofenDeviceController controller, StringCallback callback, int commandType) {
        this.commandType = commandType;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void PPFailureError(String errorMsg) {
        switch (this.commandType) {
            case 0:
                CommonHelper.logConcat("--->changeVideoResolution--failed: ", errorMsg, this.controller.tag);
                this.callback.onName(errorMsg);
                return;
            case 1:
                CommonHelper.logConcat("--->seekPlaybackSDCard--failed: ", errorMsg, this.controller.tag);
                this.callback.onName(errorMsg);
                return;
            case 2:
                // This type logs with FileLogger.logWarn, unlike the CommonHelper.logConcat used
                // by the others, then defers the result.
                FileLogger.logWarn(this.controller.tag, "--->startPlayRecordMp4ForMulti--preview--failed: " + errorMsg);
                // The trailing 1 marks the failure path; the success branch builds the same task
                // with 0.
                FenrofenExecutors.runOnMainThread(new PlaybackCommandListenerTask(this, errorMsg, 1));
                return;
            case 3:
                CommonHelper.logConcat("--->stopRecordMP4--preview--failed: ", errorMsg, this.controller.tag);
                this.callback.onName(errorMsg);
                return;
            case 4:
                CommonHelper.logConcat("--->stopRecordMP4--playback--failed: ", errorMsg, this.controller.tag);
                this.callback.onName(errorMsg);
                return;
            default:
                CommonHelper.logConcat("--->stopVoiceTalk--failed: ", errorMsg, this.controller.tag);
                this.callback.onName(errorMsg);
                return;
        }
    }


    @Override
    public final void PPSuccessHandler(String successMsg) {
        // Mirrors the failure switch case for case, so a new type needs a branch in both methods
        // or it lands in the default.
        switch (this.commandType) {
            case 0:
                CommonHelper.logConcat("--->changeVideoResolution--success: ", successMsg, this.controller.tag);
                this.callback.onSuccess(successMsg);
                return;
            case 1:
                CommonHelper.logConcat("--->seekPlaybackSDCard--success: ", successMsg, this.controller.tag);
                this.callback.onSuccess(successMsg);
                return;
            case 2:
                FileLogger.logWarn(this.controller.tag, "--->startPlayRecordMp4ForMulti--preview--success: " + successMsg);
                // Posting to the main thread keeps the success result on the same thread as the
                // matching failure result.
                FenrofenExecutors.runOnMainThread(new PlaybackCommandListenerTask(this, successMsg, 0));
                return;
            case 3:
                CommonHelper.logConcat("--->stopRecordMP4--preview--success: ", successMsg, this.controller.tag);
                this.callback.onSuccess(successMsg);
                return;
            case 4:
                CommonHelper.logConcat("--->stopRecordMP4--playback--success: ", successMsg, this.controller.tag);
                this.callback.onSuccess(successMsg);
                return;
            default:
                CommonHelper.logConcat("--->stopVoiceTalk--success: ", successMsg, this.controller.tag);
                this.callback.onSuccess(successMsg);
                return;
        }
    }

}
