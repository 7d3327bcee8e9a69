/*
 * Drives playback across a group of IjkVideoView instances, issuing every command to the first
 * view. The constructor hands the whole array to that first view through setVideoViews, after
 * which startPlayback sets its callback, start time and path and starts it. The pause, mute and
 * stop methods act on that view and return quietly when it is null.
 */
package app.callback11;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dormelin.weeye.widget.media.IjkVideoView;

import app.device.FileLogger;

public final class MultiPlayerController {

    public final Context context;
    public String videoPath;
    public final IjkVideoView.MediaCallback mediaCallback;
    public IjkVideoView[] videoViews;

    public MultiPlayerController(Context context, View[] videoViews, IjkVideoView.MediaCallback callback) {
        this.context = context;
        this.mediaCallback = callback;
        // The cast needs an array created as IjkVideoView[]; a plain View[] throws
        // ClassCastException, and element 0 must be non-null for the next line.
        this.videoViews = (IjkVideoView[]) videoViews;
        this.videoViews[0].setVideoViews(this.videoViews);
    }

    public final void setPaused(boolean z) {
        IjkVideoView ijkVideoView = videoViews[0];
        if (ijkVideoView == null || ijkVideoView.getMediaPlayer() == null) {
            return;
        }
        videoViews[0].setPasue(z);
        // true resumes the media player and false pauses it, after the view is given the same
        // flag.
        if (z) {
            videoViews[0].getMediaPlayer().resume();
            return;
        }
        videoViews[0].getMediaPlayer().pause();
    }

    public final void stopOrEnterBackground() {
        IjkVideoView ijkVideoView = videoViews[0];
        if (ijkVideoView != null) {
            // Without background play the view is stopped and released; with it, the view only
            // enters background and is not released.
            if (!ijkVideoView.isBackgroundPlayEnabled()) {
                FileLogger.logWarn("CloudMultiPlayerController", "cameraPlayer-停止云回放--释放资源");
                videoViews[0].stopPlayback();
                videoViews[0].release(true);
                videoViews[0].stopBackgroundPlay();
                return;
            } else {
                FileLogger.logWarn("CloudMultiPlayerController", "cameraPlayer-停止云回放--enterBackground");
                videoViews[0].enterBackground();
            }
        }
    }

    public final void setAudioMuted(boolean isMuted) {
        IjkVideoView ijkVideoView = videoViews[0];
        if (ijkVideoView != null) {
            ijkVideoView.audioMute(isMuted);
            if (videoViews[0].getMediaPlayer() != null) {
                videoViews[0].getMediaPlayer().audioMute(isMuted);
            }
        }
    }

    public final void startPlayback(String videoPath, String startTime) {
        this.videoPath = videoPath;
        videoViews[0].setMediaCallback(mediaCallback);
        videoViews[0].setStartTime(startTime);
        // A null path finishes the hosting screen instead of playing, so context must be an
        // Activity here or the cast throws.
        if (this.videoPath != null) {
            videoViews[0].setVideoPath(this.videoPath);
            videoViews[0].setPasue(true);
            videoViews[0].start();
        } else {
            ((Activity)context).finish();
        }

    }
}
