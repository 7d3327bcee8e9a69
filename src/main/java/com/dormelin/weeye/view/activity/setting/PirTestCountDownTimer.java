/*
 * Polls the PIR test, asking PirTestActivity on each tick to check that the device is online and
 * set the level for the stored mode; when the countdown ends it clears the activity's testTimer
 * reference.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.CountDownTimer;

public final class PirTestCountDownTimer extends CountDownTimer {
    public final PirTestActivity activity;
    public final int mode;

    public PirTestCountDownTimer(PirTestActivity activity, int i) {
        // Ticks every 30 seconds over a long total duration.
        super(10000000L, 30000L);
        this.activity = activity;
        this.mode = i;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        this.activity.testTimer = null;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j) {
        PirTestActivity pirTestActivity = this.activity;
        int i = PirTestActivity.INITIAL_VALUE;
        pirTestActivity.checkOnlineAndSetLevel(this.mode);
    }
}
