/*
 * Turns the result of a sound setting request into a message for SoundSettingActivity's handler,
 * so the activity reacts through the handler's message queue rather than inside this callback. The
 * type picks the message code: success sends 10001, 10003, 10005 or 10007 for types 0 to 3, and
 * 10009 for any other type. Failure sends the code one higher. Both paths send nothing when the
 * handler is null or the activity is finishing or destroyed.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Handler;

import app.callback.device.ResultCallback;

public final class SoundSettingCallback implements ResultCallback {
    /**
     * Chooses the pair of message codes; for example type 2 gives 10005 on success and 10006 on
     * failure, and type 7 falls to the default pair 10009 and 10010.
     */
    public final int type;
    public final SoundSettingActivity activity;

    public SoundSettingCallback(SoundSettingActivity soundSettingActivity, int i) {
        this.type = i;
        this.activity = soundSettingActivity;
    }

    /**
     * Also reached through onError2; every failure code is even and sits one above the success
     * code for the same type.
     */
    public final void onFailure(int errorCode, String errorMessage) {
        switch (this.type) {
            case 0: {
                SoundSettingActivity activity = this.activity;
                Handler handler = activity.handler;
                // With a null handler there is no queue to post to, so the result is dropped
                // instead of causing a null dereference.
                if (handler == null || activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.handler.sendEmptyMessage(10002);
                return;
            }
            case 1: {
                SoundSettingActivity activity = this.activity;
                Handler handler = activity.handler;
                if (handler == null || activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.handler.sendEmptyMessage(10004);
                return;
            }
            case 2: {
                SoundSettingActivity activity = this.activity;
                Handler handler = activity.handler;
                if (handler == null || activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.handler.sendEmptyMessage(10006);
                return;
            }
            case 3: {
                SoundSettingActivity activity = this.activity;
                Handler handler = activity.handler;
                if (handler == null || activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.handler.sendEmptyMessage(10008);
                return;
            }
            default: {
                SoundSettingActivity activity = this.activity;
                Handler handler = activity.handler;
                if (handler == null || activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.handler.sendEmptyMessage(10010);
                return;
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.type) {
            case 0: {
                SoundSettingActivity activity = this.activity;
                Handler handler = activity.handler;
                if (handler == null || activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.handler.sendEmptyMessage(10001);
                return;
            }
            case 1: {
                SoundSettingActivity activity = this.activity;
                Handler handler = activity.handler;
                if (handler == null || activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.handler.sendEmptyMessage(10003);
                return;
            }
            case 2: {
                SoundSettingActivity activity = this.activity;
                Handler handler = activity.handler;
                if (handler == null || activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.handler.sendEmptyMessage(10005);
                return;
            }
            case 3: {
                SoundSettingActivity activity = this.activity;
                Handler handler = activity.handler;
                if (handler == null || activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.handler.sendEmptyMessage(10007);
                return;
            }
            default: {
                SoundSettingActivity activity = this.activity;
                Handler handler = activity.handler;
                if (handler == null || activity.isFinishingOrDestroyed()) {
                    return;
                }
                activity.handler.sendEmptyMessage(10009);
                return;
            }
        }
    }

    // The result callback's failure goes the same way as onFailure.
    @Override
    public final void onError2(int code, String message) {
        onFailure(code, message);
    }
}
