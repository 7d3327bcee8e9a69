package com.dormelin.weeye.view.fragment;

import android.widget.SeekBar;

import app.core.VideoProcessor;
import app.playback.CloudPlaybackPresenter2;

/**
 * The cloud playback tool's progress bars: type 0 is the portrait bar (sbTime), 1 the landscape one
 * (sbTime_l). Progress is in milliseconds, as setDuration and updateProgress set it. While the user
 * drags, position updates are held back (progressEnabled) and the elapsed label follows the thumb;
 * on release the cloud player seeks to the chosen position and updates resume.
 */
public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final CameraPlaybackCloudToolFragment fragment;
    public final int type;

    public ProgressChangeListener(CameraPlaybackCloudToolFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only a drag moves the label here; playback progress sets it in updateProgress.
        if (fromUser) {
            if (type == 0) {
                fragment.tvElapse.setText(VideoProcessor.formatDuration(progress / 1000));
            } else {
                fragment.tvElapse_l.setText(VideoProcessor.formatDuration(progress / 1000));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        fragment.progressEnabled = false;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Without a controller or a cloud player the drag changes nothing but the bar.
        if (fragment.toolData != null) {
            CloudPlaybackPresenter2 cloudPresenter = (CloudPlaybackPresenter2) fragment.toolData.getPlayModeAt(2);
            if (cloudPresenter != null) {
                cloudPresenter.seekTo(seekBar.getProgress());
            }
        }
        fragment.progressEnabled = true;
    }
}
