/*
 * Runnable that performs one of two actions on a ControlPlayBackCloudFragmentNew, chosen by the
 * action code given at construction. Action 0 clears the fragment's time slots. Any other code
 * simulates a tap on its switchRulerImage view, so that view's own click listener does the work.
 */
package com.dormelin.weeye.view.activity.device;

import com.dormelin.weeye.view.fragment.ControlPlayBackCloudFragmentNew;

public final class CloudPlaybackRunnable implements Runnable {
    public final ControlPlayBackCloudFragmentNew cloudFragment;
    public final int action;

    public CloudPlaybackRunnable(ControlPlayBackCloudFragmentNew controlPlayBackCloudFragmentNew, int i) {
        this.action = i;
        this.cloudFragment=controlPlayBackCloudFragmentNew;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ControlPlayBackCloudFragmentNew controlPlayBackCloudFragmentNew = this.cloudFragment;
                CameraPlayActivity cameraPlayActivity = CameraPlayActivity.instance;
                controlPlayBackCloudFragmentNew.clearTimeSlots();
                break;
            default:
                CameraPlayActivity cameraPlayActivity2 = CameraPlayActivity.instance;
                this.cloudFragment.switchRulerImage.performClick();
                break;
        }
    }
}
