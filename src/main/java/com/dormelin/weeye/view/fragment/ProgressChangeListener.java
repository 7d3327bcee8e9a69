package com.dormelin.weeye.view.fragment;

import android.widget.SeekBar;

import app.callback11.DeviceManager;
import app.core.VideoProcessor;
import app.guide.IndexCallback;
import app.playback.CloudPlaybackPresenter2;
import app.zaldavo.DialogCallback;

/**
 * The cloud playback tool's progress bars: type 0 is the portrait bar (sbTime), 1 the landscape one
 * (sbTime_l). Progress is in milliseconds, as setDuration and updateProgress set it. While the user
 * drags, position updates are held back (progressEnabled) and the elapsed label follows the thumb;
 * on release the cloud player seeks to the chosen position and updates resume.
 * Type 14 is the hunting live page's light brightness circle (HuntingLiveFragment): the chosen
 * step is sent as the floodlight brightness, in the levels LiveFragmentPtzCallback sends.
 */
public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener, IndexCallback {
    public final CameraPlaybackCloudToolFragment fragment;
    public final int type;

    public ProgressChangeListener(CameraPlaybackCloudToolFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    /** The brightness circle's form (type 14), which needs no tool fragment. */
    public ProgressChangeListener(int type) {
        this.fragment = null;
        this.type = type;
    }

    @Override
    public final void onIndexChanged(int index) {
        // maps the selected step to the level sent to the device
        int level;
        if (index == 2) {
            level = 16;
        } else if (index == 3) {
            level = 32;
        } else if (index == 4) {
            level = 48;
        } else if (index == 5) {
            level = 64;
        } else if (index == 6) {
            level = 80;
        } else if (index != 7) {
            level = 1;
        } else {
            level = 100;
        }
        // The circle already shows the chosen step, so the answer is not waited for.
        DeviceManager.getInstance().setFlightBrightness(level, new DialogCallback());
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
