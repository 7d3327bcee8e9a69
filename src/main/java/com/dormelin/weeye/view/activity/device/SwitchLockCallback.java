/*
 * Handles the reply to a lock switch command for one requested status. Success stores that status
 * on lockControlInfo and shows it on the switch bar. Errors reset the bar and toast the message,
 * except codes 2030 and 2039, which apply the status as on success.
 */
package com.dormelin.weeye.view.activity.device;

import com.fenrofen.sdk.bean.LockControlInfo;

import app.device.FileLogger;
import app.callback.device.TextCallback;

public final class SwitchLockCallback implements TextCallback {

    public final MyLockInfoActivity activity;
    public final int status;

    public SwitchLockCallback(MyLockInfoActivity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        MyLockInfoActivity activity = this.activity;
        FileLogger.logError(activity.className
                , "switchLock onError errorCode = " + errorCode + ", errorMsg = " + errorMsg);
        activity.dismissLoading();
        activity.lockSwitchProgressBar.resetSwitch();
        // For 2030 or 2039, resetSwitch still runs first. With status 1, the bar is reset, then
        // setSwitchResult(1) is called and the lock status becomes 1.
        if (errorCode != 2030 && errorCode != 2039) {
            activity.showToastMessage(errorMsg);
            return;
        } else {
            LockControlInfo.LockDTO lock = activity.lockControlInfo.getLock();
            int i = this.status;
            lock.setStatus(i);
            activity.lockSwitchProgressBar.setSwitchResult(i);
        }
    }

    @Override
    public final void onSuccess(String s) {
        MyLockInfoActivity activity = this.activity;
        FileLogger.logError(activity.className
                , "switchLock onSuccess = " + s);
        activity.dismissLoading();
        LockControlInfo.LockDTO lock = this.activity.lockControlInfo.getLock();
        int i = this.status;
        lock.setStatus(i);
        this.activity.lockSwitchProgressBar.setSwitchResult(i);
    }
}
