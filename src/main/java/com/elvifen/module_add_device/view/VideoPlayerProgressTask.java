/*
 * A TimerTask that, each time it runs on the timer's thread, sends an empty message to
 * VideoPlayerActivity's handler. It sends 1001 for mode 0 and 1000 for any other mode, leaving the
 * real work to the handler's thread.
 */
package com.elvifen.module_add_device.view;

import java.util.TimerTask;

public final class VideoPlayerProgressTask extends TimerTask {
    public final int mode;

    public final VideoPlayerActivity activity;

    @Override
    public final void run() {
        // The mode is fixed at construction, so each scheduled task always sends the same code.
        switch (this.mode) {
            case 0:
                this.activity.handler.sendEmptyMessage(1001);
                break;
            default:
                this.activity.handler.sendEmptyMessage(1000);
                break;
        }
    }

    public VideoPlayerProgressTask(VideoPlayerActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
}
