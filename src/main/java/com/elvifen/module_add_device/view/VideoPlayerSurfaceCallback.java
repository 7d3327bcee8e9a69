/*
 * Connects VideoPlayerActivity's MediaPlayer to the surface once the surface exists; later changes
 * to the surface and its destruction are ignored.
 */
package com.elvifen.module_add_device.view;

import android.view.SurfaceHolder;

public final class VideoPlayerSurfaceCallback implements SurfaceHolder.Callback {

    public final VideoPlayerActivity activity;

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // The player field must already be set when the surface is created, because it is read
        // here without a null check.
        this.activity.player.setDisplay(holder);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int i, int i2, int i3) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }

    public VideoPlayerSurfaceCallback(VideoPlayerActivity activity) {
        this.activity = activity;
    }
}
