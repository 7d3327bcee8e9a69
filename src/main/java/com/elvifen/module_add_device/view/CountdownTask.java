package com.elvifen.module_add_device.view;

import java.util.TimerTask;

/**
 * The once-a-second ticks of ScanSearchDeviceFailedActivity's two 5-second countdowns. A tick only
 * counts down on the timer thread; the activity's handler does the rest: kind 0 (countdownTimer)
 * posts 4112, kind 1 (apTimer) posts 4113, and the handler ends the search once the count is 0.
 */
public final class CountdownTask extends TimerTask {
    public final int kind;
    public final ScanSearchDeviceFailedActivity activity;

    public CountdownTask(ScanSearchDeviceFailedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        ScanSearchDeviceFailedActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.countdownSeconds--;
                activity.timeoutHandler.sendEmptyMessage(4112);
                break;
            default:
                activity.apCountdownSeconds--;
                activity.timeoutHandler.sendEmptyMessage(4113);
                break;
        }
    }
}
