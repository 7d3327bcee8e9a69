/*
 * Creates an OrientationListener for a CloudShortVideoActivity, stores it in the activity's
 * orientationListener field and enables it.
 */
package com.dormelin.weeye.view.activity.device;

public final class CameraEnableRunnable implements Runnable {

    public final CloudShortVideoActivity activity;
    public final int mode;

    public CameraEnableRunnable(CloudShortVideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both values of mode take the same steps, and each run overwrites the field without
        // touching any listener stored there before.
        if (mode == 0) {
            int screenOrientation = CloudShortVideoActivity.DEFAULT_MODE;
            this.activity.orientationListener = new OrientationListener(this.activity, this.activity, 1);
            this.activity.orientationListener.enable();
        } else {
            int screenOrientation2 = CloudShortVideoActivity.DEFAULT_MODE;
            this.activity.orientationListener = new OrientationListener(this.activity, this.activity, 1);
            this.activity.orientationListener.enable();
        }
    }
}
