/*
 * Drives two timed loading flows, chosen by which constructor built it. For the AI summary video
 * screen it ticks every second for up to 100 seconds, raising a progress percentage by random
 * steps until it reaches 100 and then showing the stopped-playback state. For the image pager it
 * ticks every 4 seconds for up to 40 seconds, polling a device status key on each tick, and on
 * finish posts a message to the pager's handler and clears the pager's timer field.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.CountDownTimer;
import android.os.Message;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.util.Collections;

import app.callback11.IotCloudManager;
import app.callback11.DeviceManager;
import app.callback11.ResultCallbackDispatcher;
import app.callback11.UserRequestManager;

public final class LoadingCountDownTimer extends CountDownTimer {
    public final int type;
    public final BaseActivity activity;

    public LoadingCountDownTimer(ImagePagerActivity imagePagerActivity) {
        // 40000 ms in 4000 ms steps gives about ten status polls.
        super(40000L, 4000L);
        this.type = 1;
        this.activity = imagePagerActivity;
    }

    @Override
    public final void onTick(long l) {
        switch (this.type) {
            case 0:
                AiSummaryVideoActivity summaryActivity = (AiSummaryVideoActivity) this.activity;
                if (!summaryActivity.isFinishingOrDestroyed()) {
                    // Each tick adds a whole number from 1 to 5, since Math.random() stays below
                    // 1; e.g. 97 plus 4 gives 101, which ends the loading.
                    if ((summaryActivity.progress += (int) ((Math.random() * 5.0d) + 1.0d)) >= 100) {
                        if (summaryActivity.blinkAnimation != null) {
                            summaryActivity.blinkAnimation.cancel();
                        }
                        // The rest is what onFinish does: refresh shown, play icon with tag "1".
                        onFinish();
                        return;
                    }
                    // Below 100 the label reads the loading string, a space, the number and a
                    // percent sign.
                    summaryActivity.tvProgress.setText(summaryActivity.getString(R.string.com_device_loading) + " " + summaryActivity.progress + "%");
                    return;
                }
                return;
            default:
                ImagePagerActivity pagerActivity = (ImagePagerActivity) this.activity;
                if (!pagerActivity.isFinishingOrDestroyed()) {
                    DeviceManager dm = DeviceManager.getInstance();
                    // AlarmStatusCallback of kind 0 receives the status through
                    // ResultCallbackDispatcher of kind 1.
                    AlarmStatusCallback callback = new AlarmStatusCallback(pagerActivity, 0);
                    UserRequestManager.getInstance();
                    String snNum = dm.cameraInfo.getSnNum();
                    // This queries one status key for the device held by DeviceManager, so
                    // dm.cameraInfo must be set or this throws.
                    IotCloudManager.getInstance().getDeviceConfigOfCurrent(snNum, Collections.singletonList("1046"), true, new ResultCallbackDispatcher(callback, 1));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFinish() {
        switch (this.type) {
            case 0:
                AiSummaryVideoActivity summaryActivity = (AiSummaryVideoActivity) this.activity;
                if (!summaryActivity.isFinishingOrDestroyed()) {
                    // Clearing blinkAnimation here matches the tick path, which cancels it before
                    // calling onFinish.
                    summaryActivity.blinkAnimation = null;
                    summaryActivity.loadingView.stopAnimation();
                    summaryActivity.loadingView.setVisibility(8);
                    summaryActivity.tvProgress.setVisibility(8);
                    summaryActivity.tvReconnectionDes.setVisibility(8);
                    summaryActivity.btn_refresh.setVisibility(0);
                    summaryActivity.ivPause.setEnabled(true);
                    summaryActivity.ivPause.setImageResource(R.mipmap.ic_cloud_short_video_play);
                    summaryActivity.ivPause.setTag("1");
                    summaryActivity.ivForwardBottom.setEnabled(false);
                    summaryActivity.ivBackwardBottom.setEnabled(false);
                }
                return;
            default:
                ImagePagerActivity pagerActivity = (ImagePagerActivity) this.activity;
                if (!pagerActivity.isFinishingOrDestroyed()) {
                    Message msg = Message.obtain();
                    // The pager's handler receives what 1002 with arg1 3, and the pager's
                    // countDownTimer field is then cleared so it no longer refers to this timer.
                    msg.what = 1002;
                    msg.arg1 = 3;
                    pagerActivity.handler.sendMessage(msg);
                    pagerActivity.countDownTimer = null;
                    return;
                }
                return;
        }
    }

    public LoadingCountDownTimer(AiSummaryVideoActivity aiSummaryVideoActivity) {
        super(100000L, 1000L);
        this.type = 0;
        this.activity = aiSummaryVideoActivity;
    }
}
