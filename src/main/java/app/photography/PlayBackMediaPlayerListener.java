/*
 * Serves TimeLapsePlayBackActivity in two roles. As the player's completion listener it sets
 * playback state 1 when playback finishes. As a StringCallback, failure only shows a
 * connection-failure toast, while success reads lastState and, if it is not negative, asks the
 * CameraPlayer to control the playback download for it. The answer is relayed through
 * MainThreadResultRelay into a type-1 PlayBackDownloadCallback.
 */
package app.photography;

import com.velrizo.smarteye.R;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;
import com.dormelin.weeye.widget.media.IMediaPlayer;
import com.dormelin.weeye.widget.media.OnCompletionListener;

import app.callback11.MainThreadResultRelay;
import com.fenrofen.sdk.FenrofenDeviceController;

import app.callback13.StringCallback;

import app.device.Logger2;

public final class PlayBackMediaPlayerListener implements OnCompletionListener, StringCallback {
    public final TimeLapsePlayBackActivity activity;

    public PlayBackMediaPlayerListener(TimeLapsePlayBackActivity timeLapsePlayBackActivity) {
        this.activity = timeLapsePlayBackActivity;
    }

    @Override // com.dormelin.weeye.widget.media.OnCompletionListener
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        activity.updatePlaybackState(1);
        Logger2.logWarn("vlog----", "mVideoView---onCompletion");
    }

    @Override // app.callback13.StringCallback
    public void onName(String errorMessage) {
        activity.showToastMessage(activity.getString(R.string.toast_connect_fail));
    }

    @Override // app.callback13.StringCallback
    public void onSuccess(String responseData) {
        int initialStatus = TimeLapsePlayBackActivity.initialStatus;
        int lastState = activity.lastState;
        // A negative lastState means nothing remains to control; PlayBackDownloadCallback sets -1
        // after a successful save.
        if (lastState < 0) {
            return;
        }
        FenrofenDeviceController cameraPlayerHolder = activity.playbackManager;
        PlayBackDownloadCallback playBackDownloadCallback = new PlayBackDownloadCallback(activity, 1);
        String str = cameraPlayerHolder.getTag();
        StringCallback stringCallback = playBackDownloadCallback;
        CameraPlayer cameraPlayer = cameraPlayerHolder.getCameraPlayer();
        // A missing CameraPlayer is reported through the same callback's failure path, so the
        // loading dialog is closed and the save-failure toast appears just as for a device error.
        if (cameraPlayer == null) {
            Logger2.logWarn(str, "--->controlDownloadPlayback--CameraPlayer is null");
            stringCallback.onName("CameraPlayer is null");
            return;
        }
        // lastState is the second argument; the result is wrapped in MainThreadResultRelay, which
        // calls the type-1 PlayBackDownloadCallback.
        cameraPlayer.controlPlaybackDownloadById(0, lastState, 3, new MainThreadResultRelay(stringCallback, 0));
    }
}
