/*
 * Handles the device's reply to a lock-alarm reminder settings request by writing into
 * LockAlarmActivity's public fields. On success it clears the unsaved flag, marks the reminder
 * changed, and copies the activity's pending enable and interval values into reminderConfig,
 * ignoring configJson. On error it only hides loading and shows the message.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

import app.callback.device.TextCallback;

/**
 * 设置回调
 */
public final class LockAlarmCallback implements TextCallback {
    public final LockAlarmActivity activity;

    public LockAlarmCallback(LockAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String configJson) {
        activity.hasUnsavedChanges = false;
        activity.reminderChanged = true;
        activity.dismissLoading();
        activity.showToastMessage(activity.getString(R.string.toast_set_success));
        activity.reminderConfig.setEnable(activity.reminderEnabled);
        activity.reminderConfig.setInterval(activity.reminderInterval);
    }

    @Override
    public final void onError(int errorCode, String message) {
        activity.dismissLoading();
        activity.showToastMessage(message);
    }
}
