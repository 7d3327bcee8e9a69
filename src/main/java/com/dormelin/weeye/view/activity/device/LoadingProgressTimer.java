/*
 * Runs a once-a-second loading progress counter for one of three video activities, chosen by the
 * mode number, and stops when the counter reaches a limit. Each tick reads and writes a counter
 * field owned by the activity (retryCount, downX or percent), so its start value comes from the
 * activity and the count survives between ticks. With isReconnect the counter rises by 1 per tick
 * and at 30 the timer is cancelled, the stream status is set to 1 and a connection-failure toast
 * may show. Otherwise it rises by a random 1 to 3, capped at 100, the state text is refreshed each
 * tick, and 100 cancels the timer and sets status 1. onFinish clears the activity's timer field.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.util.Random;

import app.util.CommonUtils2;
import app.device.FileLogger;

public final class LoadingProgressTimer extends CountDownTimer {
    public final BaseActivity activity;
    public final boolean isReconnect;
    public final int mode;

    public LoadingProgressTimer(BaseActivity activity, long durationMs, boolean isReconnect, int mode) {
        // Ticks every 1000 ms for durationMs, so the number of ticks, and whether 30 or 100 is
        // reached before onFinish, depends on durationMs.
        super(durationMs, 1000L);
        this.mode = mode;
        this.activity = activity;
        this.isReconnect = isReconnect;
    }

    @Override
    public final void onTick(long j) {
        switch (mode) {
            case 0: {
                // CameraPlayActivity
                CameraPlayActivity activity = (CameraPlayActivity) this.activity;
                String str = activity.className;
                // Ticks after the activity starts finishing are ignored and leave the counter as
                // it was.
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                boolean z = this.isReconnect;
                int incrementedPosition;
                // Reconnect path: exactly one step per tick, e.g. starting at 0 the counter is 30
                // after 30 ticks.
                if (z) {
                    int i2 = activity.retryCount + 1;
                    activity.retryCount = i2;
                    incrementedPosition = i2;
                } else {
                    Random random = activity.random;
                    if (activity.lastPlayState == 0) {
                        int i3 = activity.retryCount;
                        // nextInt(3) + 1 yields 1, 2 or 3; e.g. 98 + 3 = 101 is clamped to 100, so
                        // the == 100 check below is hit instead of stepped over.
                        int nextInt = i3 + (random.nextInt(3) + 1);
                        if (nextInt > 100) nextInt = 100;
                        activity.retryCount = nextInt;
                    } else {
                        int i4 = activity.retryCount;
                        int nextInt2 = i4 + (random.nextInt(3) + 1);
                        if (nextInt2 > 100) nextInt2 = 100;
                        activity.retryCount = nextInt2;
                    }
                    incrementedPosition = activity.retryCount;
                }
                // Non-reconnect path: the state text is refreshed on every tick, including the one
                // that reaches 100, after any status change.
                if (!z) {
                    if (incrementedPosition == 100) {
                        activity.cancelCountDown();
                        FileLogger.logWarn(str, "show status refresh11");
                        activity.onStreamChanged(1);
                    }
                    TextView tv = activity.loadingStateDescTv;
                    tv.setText(activity.buildPlayStateText(activity.lastPlayState));
                    return;
                }
                // An exact match works because this path only moves by 1; a counter that starts
                // above 30 never triggers it.
                if (incrementedPosition == 30) {
                    activity.cancelCountDown();
                    FileLogger.logWarn(str, "show status refresh10");
                    activity.onStreamChanged(1);
                    int i11 = activity.playMode;
                    // The failure toast is skipped when playMode is 2.
                    if (i11 != 2) {
                        CommonUtils2.showToast(activity.getString(R.string.device_connect_err_fail), true);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                // PairVideoPreviewActivity
                PairVideoPreviewActivity activity = (PairVideoPreviewActivity) this.activity;
                boolean z = isReconnect;
                // Mode 1 also stops when PairVideoPreviewActivity.instance is null or the activity
                // is paused, so no progress accrues while paused.
                boolean hasInstance = PairVideoPreviewActivity.instance != null && !activity.isActivityPaused;
                if (!hasInstance || activity.isFinishingOrDestroyed()) return;
                int incrementedProgress;
                if (z) {
                    int i2 = activity.downX + 1;
                    activity.downX = i2;
                    incrementedProgress = i2;
                } else {
                    Random random = activity.random;
                    if (activity.currentStateIndex == 0) {
                        int i3 = activity.downX;
                        int nextInt = i3 + (random.nextInt(3) + 1);
                        if (nextInt > 100) nextInt = 100;
                        activity.downX = nextInt;
                    } else {
                        int i4 = activity.downX;
                        int nextInt2 = i4 + (random.nextInt(3) + 1);
                        if (nextInt2 > 100) nextInt2 = 100;
                        activity.downX = nextInt2;
                    }
                    incrementedProgress = activity.downX;
                }
                // Every tick that gets this far is logged with the reconnect flag and the counter,
                // before any limit check.
                FileLogger.logError("startLoadingProgress", "startLoadingProgress mType = 预览 isReconnect = " + z + " cur = " + incrementedProgress);
                if (!z) {
                    if (incrementedProgress == 100) {
                        activity.cancelCountDownTimer();
                        activity.updateVideoViewStatus(1);
                    }
                    TextView tv = activity.loadingStateDescTv;
                    tv.setText(activity.getStateText(activity.currentStateIndex));
                    return;
                }
                // Unlike the other modes, mode 1 always shows the toast at 30, with no play-mode
                // condition.
                if (incrementedProgress == 30) {
                    activity.cancelCountDownTimer();
                    activity.updateVideoViewStatus(1);
                    CommonUtils2.showToast(activity.getString(R.string.device_connect_err_fail), true);
                    return;
                }
                return;
            }
            // Every mode other than 0 and 1 is treated as SingleVideoPlayActivity.
            default: {
                // SingleVideoPlayActivity
                SingleVideoPlayActivity activity = (SingleVideoPlayActivity) this.activity;
                String str = activity.className;
                if (activity.isFinishingOrDestroyed()) {
                    return;
                }
                boolean z = this.isReconnect;
                int incrementedPosition;
                if (z) {
                    int i2 = activity.percent + 1;
                    activity.percent = i2;
                    incrementedPosition = i2;
                } else {
                    Random random = activity.random;
                    if (activity.currentState == 0) {
                        int i3 = activity.percent;
                        int nextInt = i3 + (random.nextInt(3) + 1);
                        if (nextInt > 100) nextInt = 100;
                        activity.percent = nextInt;
                    } else {
                        int i4 = activity.percent;
                        int nextInt2 = i4 + (random.nextInt(3) + 1);
                        if (nextInt2 > 100) nextInt2 = 100;
                        activity.percent = nextInt2;
                    }
                    incrementedPosition = activity.percent;
                }
                if (!z) {
                    if (incrementedPosition == 100) {
                        activity.cancelCountDown();
                        FileLogger.logWarn(str, "show status refresh11");
                        activity.onStreamChanged(1);
                    }
                    TextView tv = activity.loadingStateDescTv;
                    tv.setText(activity.getPlayStateText(activity.currentState));
                    return;
                }
                if (incrementedPosition == 30) {
                    activity.cancelCountDown();
                    FileLogger.logWarn(str, "show status refresh10");
                    activity.onStreamChanged(1);
                    // Here the toast depends on getCurrentPosition() rather than a play-mode
                    // field; a value of 2 suppresses it.
                    int i11 = activity.getCurrentPosition();
                    if (i11 != 2) {
                        CommonUtils2.showToast(activity.getString(R.string.device_connect_err_fail), true);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onFinish() {
        // Nulls the activity's timer field (autoHideCountDownTimer for mode 0, countDownTimer
        // otherwise); if the activity is finishing the field is left as it was.
        switch (mode) {
            case 0: {
                CameraPlayActivity activity = (CameraPlayActivity) this.activity;
                if (activity.isFinishingOrDestroyed()) return;
                activity.autoHideCountDownTimer = null;
                return;
            }
            case 1: {
                PairVideoPreviewActivity activity = (PairVideoPreviewActivity) this.activity;
                if (activity.isFinishingOrDestroyed()) return;
                activity.countDownTimer = null;
                return;
            }
            default: {
                SingleVideoPlayActivity activity = (SingleVideoPlayActivity) this.activity;
                if (activity.isFinishingOrDestroyed()) return;
                activity.countDownTimer = null;
                return;
            }
        }
    }

}
