/*
 * Shows how much of the video has been buffered as the secondary progress of VideoPlayerActivity's
 * seek bar.
 */
package com.elvifen.module_add_device.view;

import android.media.MediaPlayer;

public final class VideoPlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    public final VideoPlayerActivity activity;

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, final int i) {
        // The buffered percent is scaled by 100, so 40 percent sets 4000, on a scale where full
        // buffering is 10000.
        this.activity.seekBar.setSecondaryProgress(i * 100);
        mediaPlayer.isPlaying();
    }

    public VideoPlayerBufferingListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }
}
