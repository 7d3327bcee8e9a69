/*
 * Turns the onFinish and onDismiss events of RoiActivity's direction controls into camera
 * movement: onFinish sends a direction chosen by the index, and onDismiss ends the movement. Both
 * paths check the activity's savePending flag. No direction goes out while a save is pending, and
 * a dismissal during a pending save sets saveDone instead of stopping the stream.
 */
package com.dormelin.weeye.view.activity.setting;

import app.guide.DismissListener;
import app.guide.OnFinishListener;
import app.device.CameraInfoUtils;

public final class RoiDirectionListener implements OnFinishListener, DismissListener {
    /**
     * In onFinish, 0 means down, 2 left, 4 up and any other value right; in onDismiss, every value
     * runs the same steps.
     */
    public final int index;
    public final RoiActivity activity;

    public RoiDirectionListener(RoiActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    /**
     * Calls through to the activity only when savePending is false. For example, index 2 on a
     * camera that fails hasMscOrPtz calls sendCommand("left").
     */
    @Override
    public void onFinish() {
        switch (this.index) {
            case 0:
                RoiActivity activity = this.activity;
                if (!activity.savePending) {
                    // Cameras passing hasMscOrPtz get continuous movement (the direction rides on
                    // message 1002), the rest a plain command, as PairVideoPreviewCallbacks does.
                    if (CameraInfoUtils.hasMscOrPtz(activity.presenter.cameraInfo)) {
                        activity.saveRoiWithData("down");
                        return;
                    } else {
                        activity.sendCommand("down");
                        return;
                    }
                }
                return;
            case 2:
                RoiActivity activity2 = this.activity;
                if (!activity2.savePending) {
                    if (CameraInfoUtils.hasMscOrPtz(activity2.presenter.cameraInfo)) {
                        activity2.saveRoiWithData("left");
                        return;
                    } else {
                        activity2.sendCommand("left");
                        return;
                    }
                }
                return;
            case 4:
                RoiActivity activity3 = this.activity;
                if (!activity3.savePending) {
                    if (CameraInfoUtils.hasMscOrPtz(activity3.presenter.cameraInfo)) {
                        activity3.saveRoiWithData("up");
                        return;
                    } else {
                        activity3.sendCommand("up");
                        return;
                    }
                }
                return;
            // Any index other than 0, 2 or 4, such as 1 or 6, lands here and moves right.
            default:
                RoiActivity activity4 = this.activity;
                if (!activity4.savePending) {
                    if (CameraInfoUtils.hasMscOrPtz(activity4.presenter.cameraInfo)) {
                        activity4.saveRoiWithData("right");
                        return;
                    } else {
                        activity4.sendCommand("right");
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Each case runs identical code, so the index has no effect on what a dismissal does.
     */
    @Override
    public void onDismiss() {
        switch (this.index) {
            case 1:
                RoiActivity activity = this.activity;
                if (!activity.savePending) {
                    // Queued 1002 messages are removed before stopStream, so no pending
                    // continuous-movement step fires after the stream is stopped.
                    activity.handler.removeMessages(1002);
                    activity.presenter.stopStream();
                    return;
                }
                // When a save is pending, the stop is not run here; saveDone records that the
                // dismissal arrived during the save.
                activity.saveDone = true;
                return;
            case 3:
                RoiActivity activity2 = this.activity;
                if (!activity2.savePending) {
                    activity2.handler.removeMessages(1002);
                    activity2.presenter.stopStream();
                    return;
                }
                activity2.saveDone = true;
                return;
            case 5:
                RoiActivity activity3 = this.activity;
                if (!activity3.savePending) {
                    activity3.handler.removeMessages(1002);
                    activity3.presenter.stopStream();
                    return;
                }
                activity3.saveDone = true;
                return;
            default:
                RoiActivity activity4 = this.activity;
                if (!activity4.savePending) {
                    activity4.handler.removeMessages(1002);
                    activity4.presenter.stopStream();
                    return;
                }
                activity4.saveDone = true;
                return;
        }
    }
}
