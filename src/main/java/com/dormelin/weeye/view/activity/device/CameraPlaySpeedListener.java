/*
 * Receives a chosen playback speed and shows it on the tool fragment for index, but only if the
 * player's isZoomAllowed accepts it; a rejected speed is logged and leaves the view unchanged.
 */
package com.dormelin.weeye.view.activity.device;

import com.dormelin.weeye.view.pop.ValueCallback2;

import app.device.FileLogger;
import app.playback.MediaCaptureBase;

public final class CameraPlaySpeedListener implements ValueCallback2 {
    public final int mode;
    public final CameraPlayActivity activity;
    public final int index;
    public final MediaCaptureBase player;

    public CameraPlaySpeedListener(CameraPlayActivity activity, MediaCaptureBase player, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.player = player;
        this.index = index;
    }

    @Override
    public final void onValueChanged(double speed) {
        // Mode 0 and any other mode run the same steps and differ only in the label written to the
        // error log.
        int i = mode;
        if (i != 0) {
            if (!player.isZoomAllowed(speed)) {
                FileLogger.logError("videoPlay", "TYPE_PLAYBACK set speed err!");
                return;
            }
            activity.getToolFragment(index).updateSpeedView(speed);
        } else {
            if (!player.isZoomAllowed(speed)) {
                FileLogger.logError("videoPlay", "TYPE_PLAYBACK_CLOUD set speed err!");
                return;
            }
            activity.getToolFragment(index).updateSpeedView(speed);
        }
    }
}
