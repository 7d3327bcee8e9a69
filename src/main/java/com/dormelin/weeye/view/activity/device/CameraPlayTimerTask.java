/*
 * Timer callback that moves work from the timer's background thread onto the camera play
 * activity's UI thread by posting a TimerUiRunnable: selector 0 posts code 0, and every other
 * selector posts code 6.
 */
package com.dormelin.weeye.view.activity.device;

import android.app.Activity;

import java.util.TimerTask;

public final class CameraPlayTimerTask extends TimerTask {
    public final int switching_field;
    public final CameraPlayActivity activity;

    public CameraPlayTimerTask(CameraPlayActivity cameraPlayActivity, int i) {
        this.switching_field = i;
        this.activity = cameraPlayActivity;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                activity.runOnUiThread(new TimerUiRunnable(this, 0));
                return;
            default:
                activity.runOnUiThread(new TimerUiRunnable(this, 6));
                return;
        }
    }
}
