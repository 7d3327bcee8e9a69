package playerlistener;

import com.dormelin.ppsplayer.CameraPlayerVideoSeekListener;
import com.dormelin.utils.FenrofenExecutors;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoSeekListener;

import app.device.FileLogger;

/**
 * The player's seek notice for a controller's SD playback seek (the video seek listener that
 * sendPlaybackCmd takes): it is logged under the controller's tag and handed to the seek listener
 * on the main thread, as MultiResultListener kind 5 hands the seek's result.
 */
public final class PlayerResultListener implements CameraPlayerVideoSeekListener {
    public final int kind;
    public final FenrofenDeviceController controller;
    public final FenrofenDeviceVideoSeekListener listener;

    public PlayerResultListener(int kind, FenrofenDeviceController controller, FenrofenDeviceVideoSeekListener listener) {
        this.kind = kind;
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onCameraPlayerVideoSeek() {
        FileLogger.logWarn(this.controller.tag, "--->seekPlaybackSDCard--onVideoSeek");
        FenrofenDeviceVideoSeekListener seekListener = this.listener;
        if (seekListener != null) {
            FenrofenExecutors.runOnMainThread(seekListener::onVideoSeek);
        }
    }
}
