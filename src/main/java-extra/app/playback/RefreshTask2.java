package app.playback;

import android.os.Handler;

import com.dormelin.ppsplayer.CameraPlayer;

import app.callback11.DeviceCallbackRouter;
import app.callback11.MultiCallbackAdapter;
import app.devicesetup.adapter.CommonHelper;

/**
 * Second copy of RefreshTask2, outside the build: modes that no file constructs and that call
 * CameraPlayer members which exist nowhere (seekTo with two callbacks, isActive, getCurrentId):
 * 6, the player seek to seekTime, and 12, the 2-second poll that sends 4146 while the player's
 * current id is resumed.
 */
public final class RefreshTask2 implements Runnable {

    public final int mode;

    public final PlaybackController2 controller;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 6:
                PlaybackController2 playbackController27 = this.controller;
                // Marks a seek in progress before the call; when there is no camera player the
                // flag stays set.
                playbackController27.seeking = true;
                if (playbackController27.cameraPlayer != null) {
                    StringBuilder sb2 = new StringBuilder("deviceController-SeekVideo-curSeekTime");
                    CommonHelper.appendAndSend(playbackController27.seekTime, playbackController27.deviceId, sb2);
                    // seekTo gets separate callbacks built from this task, ids 26 and 19.
                    playbackController27.cameraPlayer.seekTo(playbackController27.seekTime, new MultiCallbackAdapter(this, 26), new DeviceCallbackRouter(this, 19));
                    return;
                }
                return;

            case 12:
                PlaybackController2 playbackController212 = this.controller;
                CameraPlayer cameraPlayer2 = playbackController212.cameraPlayer;
                // Message 4146 is sent only when the active player's current id counts as resumed.
                if (cameraPlayer2 != null && cameraPlayer2.isActive() && playbackController212.isResume(playbackController212.cameraPlayer.getCurrentId())) {
                    if (playbackController212.handler != null) {
                        playbackController212.handler.sendEmptyMessage(4146);
                    }
                }
                Handler handler3 = playbackController212.handler;
                if (handler3 == null) {
                    return;
                }
                // Not removed before posting, so each extra run of this task adds another 2-second
                // loop.
                handler3.postDelayed(this, 2000L);
                return;

        }
    }
}
