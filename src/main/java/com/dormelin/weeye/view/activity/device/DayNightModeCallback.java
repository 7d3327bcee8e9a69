/*
 * Handles a value picked for one channel of SingleVideoPlayActivity. The value is checked with
 * isZoomAllowed on the playback controller; if accepted, it is shown through that channel's tool
 * fragment, and otherwise an error is logged. Both modes run the same steps and differ only in the
 * logged text.
 */
package com.dormelin.weeye.view.activity.device;

import app.device.FileLogger;

import app.playback.MediaCaptureBase;

/**
 * Applies a selected playback speed in SingleVideoPlayActivity.
 */
public final class DayNightModeCallback implements com.dormelin.weeye.view.pop.ValueCallback2 {

    public final int mode;
    // mode=0: cloud playback, otherwise local playback
    public final SingleVideoPlayActivity activity;
    public final MediaCaptureBase playbackController;
    public final int channel;

    public DayNightModeCallback(SingleVideoPlayActivity activity, MediaCaptureBase playbackController, int channel, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.playbackController = playbackController;
        this.channel = channel;
    }

    @Override
    public final void onValueChanged(double value) {
        // A rejected value leaves the speed view unchanged, and nothing is retried or shown to the
        // user.
        switch (mode) {
            case 0:
                if (playbackController.isZoomAllowed(value)) {
                    activity.getToolFragment(channel).updateSpeedView(value);
                    return;
                } else {
                    FileLogger.logError("videoPlay", "TYPE_PLAYBACK_CLOUD set speed err!");
                    return;
                }

            default:
                if (playbackController.isZoomAllowed(value)) {
                    activity.getToolFragment(channel).updateSpeedView(value);
                    return;
                } else {
                    FileLogger.logError("videoPlay", "TYPE_PLAYBACK set speed err!");
                    return;
                }
        }
    }
}
