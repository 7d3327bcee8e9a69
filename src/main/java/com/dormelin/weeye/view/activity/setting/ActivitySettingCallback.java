package com.dormelin.weeye.view.activity.setting;

import android.os.Handler;

import app.callback.device.ResultCallback;

/**
 * The answer of a setting sent from ImageSettingActivity; kind 7 is the timing mode's period (the
 * start and end times picked through TimePickerListener modes 2 and 3). The screen's handler
 * (ActivityMessageHandler kind 13) is told 2015 or 2016, which dismisses the loading, toasts the
 * result and redraws the timing rows, as DayNightActivity's timing answer does.
 */
public final class ActivitySettingCallback implements ResultCallback {
    public final ImageSettingActivity activity;
    public final int kind;

    public ActivitySettingCallback(ImageSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess() {
        Handler handler = activity.handler44;
        if (handler != null && !activity.isFinishingOrDestroyed()) {
            handler.sendEmptyMessage(2015);
        }
    }

    @Override
    public final void onError2(int code, String message) {
        Handler handler = activity.handler44;
        if (handler != null && !activity.isFinishingOrDestroyed()) {
            handler.sendEmptyMessage(2016);
        }
    }
}
