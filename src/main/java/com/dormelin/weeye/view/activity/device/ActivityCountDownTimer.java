/*
 * Drives three timed UI sequences from one CountDownTimer subclass. The constructor chosen fixes
 * the tick interval and decides which activity's fields onTick and onFinish write. The cloud short
 * video sequence runs up to 100 s at 1 s ticks and raises a simulated loading percentage. The
 * hunting play sequence ticks every second for a given span and raises progressPercent toward 100.
 * The music soothing sequence ticks every 100 ms and counts record retries. Each callback casts
 * the stored BaseActivity back to the type its constructor took, so activityType and activity must
 * stay paired as the constructors set them.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.CountDownTimer;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.util.Random;

public final class ActivityCountDownTimer extends CountDownTimer {
    // Which activity this timer drives: 0 cloud short video, 1 hunting play, 2 music soothing.
    public final int activityType;
    public final BaseActivity activity;

    public ActivityCountDownTimer(CloudShortVideoActivity activity) {
        // 100000 ms at 1000 ms gives about 100 ticks. The onTick step averages 3, so loading
        // usually reaches 100 in around 34 ticks. If the steps run low and time runs out, onFinish
        // shows the play state instead.
        super(100000L, 1000L);
        this.activityType = 0;
        this.activity = activity;
    }
    public ActivityCountDownTimer(HuntingPlayActivity activity, long millis) {
        super(millis, 1000L);
        this.activityType = 1;
        this.activity = activity;
    }
    public ActivityCountDownTimer(MusicSoothingActivity activity, long millis) {
        // At 100 ms per tick, ten ticks pass per second, which is why onTick compares the retry
        // count with recordTimeLimit * 10.
        super(millis, 100L);
        this.activityType = 2;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        switch (this.activityType) {
            case 0:
                final CloudShortVideoActivity activity = (CloudShortVideoActivity) this.activity;
                // A finish can arrive after the activity is destroyed; returning here keeps its
                // views from being touched.
                if (activity.isDestroyed()) {
                    return;
                }
                activity.loadingTimer = null;
                activity.loadingView.stopAnimation();
                activity.loadingView.setVisibility(View.GONE);
                activity.tvProgress.setVisibility(View.GONE);
                activity.tvReconnectionDes.setVisibility(View.GONE);
                activity.btn_refresh.setVisibility(View.VISIBLE);
                activity.ivPause.setEnabled(true);
                // Time ran out before the percentage reached 100, so the control gets the play
                // icon and tag "1". When loading completes in onTick it gets the pause icon and
                // tag "0" instead.
                activity.ivPause.setImageResource(R.mipmap.ic_cloud_short_video_play);
                activity.ivPause.setTag("1");
                activity.ivForwardBottom.setEnabled(false);
                activity.ivBackwardBottom.setEnabled(false);
                break;
            case 1:
                HuntingPlayActivity activity1 = (HuntingPlayActivity) this.activity;
                if (activity1.isDestroyed()) {
                    return;
                }
                activity1.countDownTimer = null;
                break;
            default:
                ((MusicSoothingActivity) this.activity).finishVoiceRecord();
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.activityType) {
            case 0:
                CloudShortVideoActivity activity = (CloudShortVideoActivity) this.activity;
                if (activity.isDestroyed()) {
                    return;
                }
                // (Math.random() * 5) + 1 lies in [1, 6), and the int cast truncates, so each tick
                // adds 1 to 5. For example, 0.93 gives 5.65, which adds 5.
                activity.playState += (int) ((Math.random() * (6 - 1)) + 1);
                // Reaching 100 (for example 97 + 4 = 101) cancels loadingTimer if it is set. The
                // return skips the percentage text, so the label keeps its last value before being
                // hidden.
                if (activity.playState >= 100) {
                    if (activity.loadingTimer != null) {
                        activity.loadingTimer.cancel();
                        activity.loadingTimer = null;
                    }
                    activity.loadingView.stopAnimation();
                    activity.loadingView.setVisibility(View.GONE);
                    activity.tvProgress.setVisibility(View.GONE);
                    activity.tvReconnectionDes.setVisibility(View.GONE);
                    activity.btn_refresh.setVisibility(View.VISIBLE);
                    activity.ivPause.setEnabled(true);
                    activity.ivPause.setImageResource(R.mipmap.ic_cloud_short_video_pause);
                    activity.ivPause.setTag("0");
                    activity.ivForwardBottom.setEnabled(false);
                    activity.ivBackwardBottom.setEnabled(false);
                    return;
                }
                activity.tvProgress.setText(activity.getString(R.string.com_device_loading) + " " + activity.playState + "%");
                break;
            case 1:
                HuntingPlayActivity activity1 = (HuntingPlayActivity) this.activity;
                if (activity1.isDestroyed()) {
                    return;
                }
                Random random = activity1.random;
                if (activity1.lastState == 0) {
                    // Each tick adds 1 to 3 and the result is capped at 100, so the == 100 check
                    // below can be met exactly. Both lastState branches apply the same step.
                    int progress = activity1.progressPercent + random.nextInt(3) + 1;
                    activity1.progressPercent = progress > 100 ? 100 : progress;
                } else {
                    int progress = activity1.progressPercent + random.nextInt(3) + 1;
                    activity1.progressPercent = progress > 100 ? 100 : progress;
                }
                if (activity1.progressPercent == 100) {
                    // At 100 the countdown is cancelled and the idle state shown.
                    activity1.cancelCountDown();
                    activity1.setPlayState(1);
                }
                // The label is rebuilt on every tick, including the one that reached 100, and by
                // then setPlayState has already run.
                activity1.loadingProgressView.setText(activity1.buildPlayStateText(activity1.lastState));
                break;
            default:
                MusicSoothingActivity activity2 = (MusicSoothingActivity) this.activity;
                // Example: with recordTimeLimit 30, ticks 1 to 300 each send message 1005, and
                // tick 301 ends the recording.
                activity2.recordRetryCount++;
                if (activity2.recordRetryCount <= activity2.recordTimeLimit * 10) {
                    activity2.messageHandler.sendEmptyMessage(1005);
                    break;
                } else {
                    activity2.finishVoiceRecord();
                    break;
                }
        }
    }
}
