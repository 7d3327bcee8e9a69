/*
 * Routes the P2P outcome of one player command to a StringCallback, with commandType choosing the
 * command. Each command logs a labelled line with the controller's tag, then ends in onName for
 * failure or onSuccess for success. For types 2, 3 and 4 the result is instead wrapped in a
 * CallbackDispatcher2 and posted with FenrofenExecutors.runOnMainThread, so those results are
 * handled on the main thread. Types 1 and 6 rewrite the failure message through
 * PlaybackErrorMessages before passing it on.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.FenrofenExecutors;

import app.devicesetup.adapter.CommonHelper;

import app.callback13.StringCallback;

import app.device.FileLogger;

public final class MultiCommandListener implements CameraPlayerListener {
    /**
     * Chooses the branch in both handlers: 0 to 6 each have a case, and any other value, negatives
     * included, falls to the default voice-talk branch.
     */
    public final int commandType;
    public final FenrofenDeviceController controller;
    public final StringCallback callback;

    public MultiCommandListener(FenrofenDeviceController controller, StringCallback callback, int commandType) {
        this.commandType = commandType;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void PPFailureError(String errorMsg) {
        switch (this.commandType) {
            case 0:
                CommonHelper.logConcat("--->stopPreview--failed: ", errorMsg, this.controller.tag);
                this.callback.onName(errorMsg);
                return;
            case 1:
                FileLogger.logWarn(this.controller.tag, "--->startPlaybackSDCard--failed: " + errorMsg);
                // The raw message is logged first and only the mapped text reaches the callback.
                String startPlaybackSdError = PlaybackErrorMessages.startPlaybackSdError(errorMsg);
                this.callback.onName(startPlaybackSdError);
                return;
            case 2:
                FileLogger.logWarn(this.controller.tag, "--->stopPlaybackSDCard--failed: " + errorMsg);
                // The last argument is 1 on every failure path and 0 on every success path, so the
                // dispatcher receives the outcome along with the message.
                FenrofenExecutors.runOnMainThread(new CallbackDispatcher2(this, errorMsg, 1));
                return;
            case 3:
                // Type 3 posts without writing a log line, on both paths.
                FenrofenExecutors.runOnMainThread(new CallbackDispatcher2(this, errorMsg, 1));
                return;
            case 4:
                FileLogger.logWarn(this.controller.tag, "--->startRecordMP4--playback--failed: " + errorMsg);
                FenrofenExecutors.runOnMainThread(new CallbackDispatcher2(this, errorMsg, 1));
                return;
            case 5:
                CommonHelper.logConcat("--->stopRecordMP4--preview--failed: ", errorMsg, this.controller.tag);
                this.callback.onName(errorMsg);
                return;
            case 6:
                FileLogger.logWarn(this.controller.tag, "--->startVoiceTalk--2--failed: " + errorMsg);
                // Only the mapped text is forwarded; errorMsg itself appears only in the log.
                String errorMsg2 = PlaybackErrorMessages.startVoiceTalkError(errorMsg);
                this.callback.onName(errorMsg2);
                return;
            default:
                CommonHelper.logConcat("--->setVoiceTalk--3--listener--error: ", errorMsg, this.controller.tag);
                this.callback.onName(errorMsg);
                return;
        }
    }

    @Override
    public final void PPSuccessHandler(String successMsg) {
        // Success messages go through unchanged for every type; no mapping applies on this path.
        switch (this.commandType) {
            case 0:
                CommonHelper.logConcat("--->stopPreview--success: ", successMsg, this.controller.tag);
                this.callback.onSuccess(successMsg);
                return;
            case 1:
                CommonHelper.logConcat("--->startPlaybackSDCard--success: ", successMsg, this.controller.tag);
                this.callback.onSuccess(successMsg);
                return;
            case 2:
                FileLogger.logWarn(this.controller.tag, "--->stopPlaybackSDCard--success: " + successMsg);
                // Same main-thread hand-off as the failure branch, with 0 in place of 1.
                FenrofenExecutors.runOnMainThread(new CallbackDispatcher2(this, successMsg, 0));
                return;
            case 3:
                FenrofenExecutors.runOnMainThread(new CallbackDispatcher2(this, successMsg, 0));
                return;
            case 4:
                FileLogger.logWarn(this.controller.tag, "--->startRecordMP4--playback--success: " + successMsg);
                FenrofenExecutors.runOnMainThread(new CallbackDispatcher2(this, successMsg, 0));
                return;
            case 5:
                CommonHelper.logConcat("--->stopRecordMP4--preview--success: ", successMsg, this.controller.tag);
                this.callback.onSuccess(successMsg);
                return;
            case 6:
                CommonHelper.logConcat("--->startVoiceTalk--2--success: ", successMsg, this.controller.tag);
                this.callback.onSuccess(successMsg);
                return;
            default:
                CommonHelper.logConcat("--->setVoiceTalk--3--listener--success: ", successMsg, this.controller.tag);
                this.callback.onSuccess(successMsg);
                return;
        }
    }
}
