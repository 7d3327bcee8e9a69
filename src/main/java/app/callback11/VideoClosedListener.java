/*
 * Passes the close code of a stopped video stream to an IntCallback and logs it under a label
 * picked by commandType. Every case forwards the code unchanged, so commandType affects only the
 * log text: 0 for changeVideoResolution, 1 and 2 for startPlaybackSDCard, and 3 or any other value
 * for startPreview.
 */
package app.callback11;

import com.fenrofen.sdk.FenrofenDeviceController;

import com.dormelin.ppsplayer.CameraPlayerVideoStopListener;

import app.callback13.IntCallback;

import app.device.FileLogger;

public final class VideoClosedListener implements CameraPlayerVideoStopListener {
    public final int commandType;
    public final FenrofenDeviceController controller;
    public final IntCallback callback;

    public VideoClosedListener(FenrofenDeviceController controller, IntCallback callback, int commandType) {
        this.commandType = commandType;
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void onCameraPlayerVideoClosed(int code) {
        // Types 1 and 2 write identical lines, as do 3 and the default, so those pairs cannot be
        // told apart in the log.
        switch (this.commandType) {
            case 0:
                FileLogger.logWarn(this.controller.tag, "--->changeVideoResolution--StopListener-code: " + code);
                this.callback.onCode(code);
                return;
            case 1:
                FileLogger.logWarn(this.controller.tag, "--->startPlaybackSDCard--videoStopListener-code: " + code);
                this.callback.onCode(code);
                return;
            case 2:
                FileLogger.logWarn(this.controller.tag, "--->startPlaybackSDCard--videoStopListener-code: " + code);
                this.callback.onCode(code);
                return;
            case 3:
                FileLogger.logWarn(this.controller.tag, "--->startPreview--VideoStopListener: " + code);
                this.callback.onCode(code);
                return;
            default:
                FileLogger.logWarn(this.controller.tag, "--->startPreview--VideoStopListener: " + code);
                this.callback.onCode(code);
                return;
        }
    }
}
