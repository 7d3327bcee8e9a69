/*
 * Forwards IjkVideoView player events to TimeLapsePlayBackActivity as playback state codes: pause,
 * play failure, stop-record and playNext all set state 1, and playing sets state 3. When playback
 * starts it sizes the seek bar and duration label from the player's duration, posts a delayed
 * ActionRunnable and starts the loading timeout. The seek bar is then moved by progress events,
 * and playNext fills it to the end. Screenshot events are ignored, and stop-record view events are
 * only logged.
 */
package app.photography;

import android.os.Handler;

import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity;
import com.dormelin.weeye.widget.media.IjkVideoView;

import app.core.VideoProcessor;

import app.alarm.ui.ActionRunnable;

import app.device.Logger2;

public final class PlayBackMediaCallback implements IjkVideoView.MediaCallback {
    public final TimeLapsePlayBackActivity activity;

    public PlayBackMediaCallback(TimeLapsePlayBackActivity timeLapsePlayBackActivity) {
        this.activity = timeLapsePlayBackActivity;
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void mediaPauseCallback() {
        Logger2.logWarn("vlog----", "setMediaCallback---mediaPauseCallback");
        // Pausing and play failure both set the same state 1, so the screen shows the same stopped
        // controls for either.
        this.activity.updatePlaybackState(1);
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void mediaPlayFailedCallback(int errorCode) {
        Logger2.logWarn("vlog----", "setMediaCallback---mediaPlayFailedCallback");
        this.activity.updatePlaybackState(1);
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void mediaPlayingCallback() {
        Logger2.logWarn("vlog----", "setMediaCallback---mediaPlayingCallback");
        // Cleared once playback is running; playNext sets it to true when a clip ends.
        this.activity.resumePending = false;
        this.activity.updatePlaybackState(3);
        int duration = this.activity.videoView.getDuration();
        // Seek bar max is the duration times 1000, the same scale playNext uses to fill the bar; a
        // duration of 12 gives a max of 12000.
        this.activity.timeSeekBar.setMax(duration * 1000);
        // The label is built from the unscaled duration by VideoProcessor.formatDuration.
        this.activity.durationText.setText(VideoProcessor.formatDuration(duration));
        // new Handler() binds to the looper of the thread running this callback, and the
        // ActionRunnable holding this callback runs 100 ms later on it.
        new Handler().postDelayed(new ActionRunnable(this, 10), 100L);
        this.activity.startLoadingTimeout();
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void playNext() {
        Logger2.logWarn("vlog----", "setMediaCallback---playNext");
        this.activity.resumePending = true;
        int duration = this.activity.videoView.getDuration();
        // Progress is set to the same scaled value as the max, so the bar shows full when playback
        // ends.
        this.activity.timeSeekBar.setProgress(duration * 1000);
        this.activity.updatePlaybackState(1);
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void screenshotSuccess(String imagePath) {
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void showStopRecordVideoView(String recordVideoPath) {
        Logger2.logWarn("vlog----", "setMediaCallback---showStopRecordVideoView");
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void stopRecordVideo() {
        Logger2.logWarn("vlog----", "setMediaCallback---stopRecordVideo");
        this.activity.updatePlaybackState(1);
    }

    @Override // com.dormelin.weeye.widget.media.IjkVideoView.MediaCallback
    public final void upDateProgress(long currentPlayTime) {
        // The long position is cast to int, so values beyond Integer.MAX_VALUE wrap.
        this.activity.timeSeekBar.setProgress((int) currentPlayTime);
        Logger2.logWarn("vlog----", "upDateProgress" + currentPlayTime);
    }
}
