/*
 * Timer task for the single video screen that hands its work to the UI thread through
 * TimerUiRunnable. Selector 0 posts code 4; any other selector posts code 11, but only while
 * isExiting is false, so nothing new is queued once the screen begins leaving.
 */
package com.dormelin.weeye.view.activity.device;

import java.util.TimerTask;

public final class SingleVideoPlayTimerTask extends TimerTask {
    public final SingleVideoPlayActivity activity;
    public final int switching_field;

    public SingleVideoPlayTimerTask(SingleVideoPlayActivity singleVideoPlayActivity, int i) {
        this.switching_field = i;
        this.activity = singleVideoPlayActivity;
    }

    @Override
    public final void run() {
        int i = this.switching_field;
        SingleVideoPlayActivity singleVideoPlayActivity = this.activity;
        switch (i) {
            case 0:
                singleVideoPlayActivity.runOnUiThread(new TimerUiRunnable(this, 4));
                return;
            default:
                if (!singleVideoPlayActivity.isExiting) {
                    singleVideoPlayActivity.runOnUiThread(new TimerUiRunnable(this, 11));
                }
                return;
        }
    }
}
