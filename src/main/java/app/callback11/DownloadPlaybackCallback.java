/*
 * Turns the device's download-playback replies into integer codes and posts them to the main
 * thread. Type 0 posts an SdRecordDownloadTask and any other type a CommandRunnable, with flag 0
 * for success and 1 for failure.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.utils.FenrofenExecutors;

import app.callback13.IndexedCallback;
import app.device.FileLogger;

public final class DownloadPlaybackCallback implements CameraPlayerListener {
    public final int type;
    public final FenrofenDeviceController owner;
    public final IndexedCallback handler;

    public DownloadPlaybackCallback(FenrofenDeviceController owner, IndexedCallback handler, int type) {
        this.type = type;
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void PPFailureError(String msg) {
        int errorCode;
        // A failure message is expected to be a numeric code; text such as "busy" cannot be
        // parsed, so it is logged under the owner's tag and becomes -1.
        switch(this.type) {
        case 0:
            try {
                String tag = PlaybackErrorMessages.TAG;
                errorCode = Integer.parseInt(msg);
            } catch (Exception e) {
                FileLogger.logDebug(this.owner.tag, "[[[error]]] startDownloadPlayback msg=" + msg);
                errorCode = -1;
            }

            FenrofenExecutors.runOnMainThread(new SdRecordDownloadTask(this, errorCode, 1));
            return;
        default:
            try {
                String tag = PlaybackErrorMessages.TAG;
                errorCode = Integer.parseInt(msg);
            } catch (Exception e) {
                FileLogger.logDebug(this.owner.tag, "[[[error]]] startDownloadPlayback msg=" + msg);
                errorCode = -1;
            }

            FenrofenExecutors.runOnMainThread(new CommandRunnable(this, errorCode, 1));
            return;
        }

    }

    @Override
    public final void PPSuccessHandler(String msg) {

        // On success the message is parsed with no catch, so a non-numeric reply throws
        // NumberFormatException out of this handler and never reaches a task.
        switch(this.type) {
        case 0: {
            String tag = PlaybackErrorMessages.TAG;
            int value = Integer.parseInt(msg);
            FenrofenExecutors.runOnMainThread(new SdRecordDownloadTask(this, value, 0));
            return;
        }
        default: {
            String tag = PlaybackErrorMessages.TAG;
            int result = Integer.parseInt(msg);
            FenrofenExecutors.runOnMainThread(new CommandRunnable(this, result, 0));
            return;
        }
        }

    }


}
