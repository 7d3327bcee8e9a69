/*
 * Handles the result of saving the lock-unrecorded setting for LockUnrecordedActivity. On success
 * it shows a success toast and copies the activity's pending enable flag and start and end times
 * into its config. On error it shows the message the call returned. Both outcomes dismiss the
 * loading indicator, and both close the activity when finishOnSuccess is set.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

import app.callback.device.TextCallback;

public final class LockUnrecordedCallback implements TextCallback {
    
    public final LockUnrecordedActivity lockActivity;
    public final boolean finishOnSuccess;
    
    public LockUnrecordedCallback(LockUnrecordedActivity activity, boolean finishOnSuccess) {
        lockActivity = activity;
        this.finishOnSuccess = finishOnSuccess;
    }
    
    @Override
    public final void onSuccess(final String result) {
        lockActivity.dismissLoading();
        lockActivity.showToastMessage(lockActivity.getString(R.string.toast_set_success));
        // Clearing the unsaved flag while raising hasChanged marks the edits as stored; config is
        // written only here, after the call reports success.
        lockActivity.hasUnsavedChanges = false;
        lockActivity.hasChanged = true;
        lockActivity.config.setEnable(lockActivity.unrecordedEnabled);// 是否开启
        lockActivity.config.setStart(lockActivity.startTime); // 开始时间
        lockActivity.config.setEnd(lockActivity.endTime); // 结束时间
        
        if (finishOnSuccess) {
            lockActivity.finish();
        }
    }
    
    @Override
    public final void onError(final int errorCode, final String errorMessage) {
        lockActivity.dismissLoading();
        lockActivity.showToastMessage(errorMessage);
        if (finishOnSuccess) {
            lockActivity.finish();
        }
    }
}
