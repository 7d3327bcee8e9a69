package com.dormelin.weeye.view.activity.device;

import android.view.View;

import java.util.TimerTask;

/**
 * The UI half of the play screens' timers (CameraPlayTimerTask, SingleVideoPlayTimerTask), posted
 * with runOnUiThread. Kinds 0 and 4 hide the "resolution changed" notice of CameraPlayActivity and
 * SingleVideoPlayActivity; kinds 6 and 11 hide their screenshot thumbnail after a capture.
 */
public final class TimerUiRunnable implements Runnable {
    public final TimerTask task;
    public final int kind;

    public TimerUiRunnable(TimerTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((CameraPlayTimerTask) task).activity.tvAutoStreamChange.setVisibility(View.GONE);
                return;
            case 6:
                ((CameraPlayTimerTask) task).activity.onFinish();
                return;
            case 4:
                ((SingleVideoPlayTimerTask) task).activity.tvAutoStreamChange.setVisibility(View.GONE);
                return;
            default: {
                SingleVideoPlayActivity activity = ((SingleVideoPlayTimerTask) task).activity;
                activity.ivScreenShot.setVisibility(View.GONE);
                activity.ivScreenShotVideo.setVisibility(View.GONE);
            }
        }
    }
}
