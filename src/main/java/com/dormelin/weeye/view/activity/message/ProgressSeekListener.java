/*
 * Keeps the AI summary video screen in step with its seek bar: both elapsed-time labels follow the
 * bar, seekTracking is false while the thumb is held, and on release the player seeks to the
 * chosen point.
 */
package com.dormelin.weeye.view.activity.message;

import android.widget.SeekBar;

import app.zaldavo.EventVideoPresenter;
import app.core.VideoProcessor;
import app.playback.CloudPlaybackController;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AiSummaryVideoActivity activity;

    public ProgressSeekListener(AiSummaryVideoActivity aiSummaryVideoActivity) {
        this.activity = aiSummaryVideoActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        AiSummaryVideoActivity summaryActivity = this.activity;
        // Progress is in milliseconds, so 65000 becomes 65 seconds before formatting; any fraction
        // is dropped.
        summaryActivity.tvElapse.setText(VideoProcessor.formatDuration(progress / 1000));
        summaryActivity.tvElapseBottom.setText(VideoProcessor.formatDuration(progress / 1000));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.seekTracking = false;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        AiSummaryVideoActivity summaryActivity = this.activity;
        // seekTracking is set back to true even when there is no player to seek.
        summaryActivity.seekTracking = true;
        EventVideoPresenter eventVideoPresenter = summaryActivity.presenter;
        CloudPlaybackController videoPlayer = eventVideoPresenter.videoController;
        if (videoPlayer == null) {
            return;
        }
        videoPlayer.seekTo(seekBar.getProgress());
        summaryActivity.onStartCapture();
    }
}
