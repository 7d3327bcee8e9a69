/*
 * Forwards clicks on VideoPlayerActivity views to that activity's onViewClicked, passing the
 * clicked view along.
 */
package com.elvifen.module_add_device.view;

import android.view.View;

import click.ViewClickListener;

public final class VideoPlayerClickListener extends ViewClickListener {
    /**
     * Stored per instance, but every branch below makes the same call.
     */
    public final int mode;

    public final VideoPlayerActivity activity;

    @Override
    public final void onViewClick(View view) {
        // Modes 0 to 3 and the default behave identically, so the activity must tell controls
        // apart by the view it receives.
        switch (this.mode) {
            case 0:
                this.activity.onViewClicked(view);
                break;
            case 1:
                this.activity.onViewClicked(view);
                break;
            case 2:
                this.activity.onViewClicked(view);
                break;
            case 3:
                this.activity.onViewClicked(view);
                break;
            default:
                this.activity.onViewClicked(view);
                break;
        }
    }

    public VideoPlayerClickListener(VideoPlayerActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
