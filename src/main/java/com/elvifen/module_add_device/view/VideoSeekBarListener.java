/*
 * Connects a seek bar to the activity's MediaPlayer. Touching the bar cancels the progress timer
 * and pauses playback. While dragging, the time label follows the thumb. Releasing seeks to the
 * chosen point and starts a fresh one-second progress task. Progress maps onto the media duration
 * on a 0 to 10000 scale.
 */
package com.elvifen.module_add_device.view;

import android.media.MediaPlayer;
import android.os.Build;
import android.widget.SeekBar;

import app.util.CommonUtils3;

import java.util.Timer;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoPlayerActivity activity;

    public VideoSeekBarListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes that do not come from the user, such as those made by the progress
        // task, leave the label alone.
        if (fromUser) {
            // the seek bar progress is on a scale of 10000
            int duration = (int) ((long) seekBar.getProgress() * activity.mediaPlayer.getDuration() / 10000L);
            activity.tv_current_time.setText(CommonUtils3.formatDuration(duration));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (activity.progressTimer != null) {
            activity.progressTimer.cancel();
            activity.progressTimer = null;
        }
        activity.mediaPlayer.pause();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Multiplying as long keeps the product from overflowing int once a video is longer than
        // 214748 ms; for example, progress 2500 of a 60000 ms video gives 2500 * 60000 / 10000 =
        // 15000 ms.
        int duration = (int) ((long) seekBar.getProgress() * activity.mediaPlayer.getDuration() / 10000L);
        // SEEK_CLOSEST, available from API 26, seeks to the exact position; older devices use
        // plain seekTo.
        if (Build.VERSION.SDK_INT >= 26) {
            activity.mediaPlayer.seekTo(duration, MediaPlayer.SEEK_CLOSEST);
        } else {
            activity.mediaPlayer.seekTo(duration);
        }

        // Any existing timer is cancelled first, so two progress tasks never tick at the same
        // time.
        if (activity.progressTimer != null) {
            activity.progressTimer.cancel();
            activity.progressTimer = null;
        }
        activity.progressTimer = new Timer();
        // The first tick comes one second after release and then one every second.
        activity.progressTimer.scheduleAtFixedRate(new VideoPlayerProgressTask(activity, 1), 1000L, 1000L);
    }
}
