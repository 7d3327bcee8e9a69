/*
 * Controls one IjkVideoView for playing a video from a path. startPlayback wires the stored
 * callback and start time into the view and starts it, or closes the Activity when no path is
 * given. The pause, mute and stop methods act on the same view and skip their work when it is
 * null.
 */
package app.callback11;

import android.app.Activity;
import android.content.Context;

import com.dormelin.weeye.widget.media.IjkVideoView;

import app.playback.MediaCaptureBase;

import app.device.FileLogger;

public final class SinglePlayerController {

    public Context context;
    public IjkVideoView player;
    public MediaCaptureBase mediaCallback;
    public String videoPath;

    public SinglePlayerController(Context context, IjkVideoView player, IjkVideoView.MediaCallback callback) {
        this.context = context;
        // The callback must be a MediaCaptureBase at run time or this cast throws; startPlayback
        // casts it back to IjkVideoView.MediaCallback.
        this.mediaCallback = (MediaCaptureBase) callback;
        this.player = player;
    }

    public final void setPaused(boolean z) {
        IjkVideoView ijkVideoView = player;
        if (ijkVideoView == null || ijkVideoView.getMediaPlayer() == null) {
            return;
        }
        player.setPasue(z);
        // A true flag resumes playback and false pauses it; both set the view's flag first.
        if (z) {
            player.getMediaPlayer().resume();
            return;
        }
        player.getMediaPlayer().pause();
    }

    public final void stopOrEnterBackground() {
        IjkVideoView ijkVideoView = player;
        if (ijkVideoView != null) {
            if (!ijkVideoView.isBackgroundPlayEnabled()) {
                FileLogger.logWarn("CloudPlayerController", "cameraPlayer-停止云回放--释放资源");
                player.stopPlayback();
                player.release(true);
                player.stopBackgroundPlay();
                return;
            } else {
                FileLogger.logWarn("CloudPlayerController", "cameraPlayer-停止云回放--enterBackground");
                player.enterBackground();
            }
        }
    }

    public final void setAudioMuted(boolean isMuted) {
        IjkVideoView ijkVideoView = player;
        // The view is muted even without a media player; the player is muted as well when one
        // exists.
        if (ijkVideoView != null) {
            ijkVideoView.audioMute(isMuted);
            if (player.getMediaPlayer() != null) {
                player.getMediaPlayer().audioMute(isMuted);
            }
        }
    }

    public final void startPlayback(String videoPath, String startTime) {
        this.videoPath = videoPath;
        player.setMediaCallback((IjkVideoView.MediaCallback) mediaCallback);
        player.setStartTime(startTime);
        // A null path ends the screen instead of playing, which needs context to be an Activity.
        if (this.videoPath != null) {
            player.setVideoPath(this.videoPath);
            player.setPasue(true);
            player.start();
        } else {
            ((Activity)context).finish();
        }

    }
}
