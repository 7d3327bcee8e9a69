/*
 * Handles the result of a lock switch request from the preview tools. On success, and on two error
 * codes treated the same way, it stores the requested status in the tool data's lock, updates the
 * switch button and tells the host. Any other error stops the button's loading and shows the error
 * text as a toast.
 */
package com.dormelin.weeye.view.fragment;

import app.callback.device.TextCallback;
import app.util.CommonUtils2;

public final class LockSwitchCallback2 implements TextCallback {
    /**
     * This is the status that was requested. It is applied on success because the reply carries
     * only a device id.
     */
    public final int status;
    public final PreviewToolFragment fragment;

    public LockSwitchCallback2(PreviewToolFragment previewToolFragment, int i) {
        this.fragment = previewToolFragment;
        this.status = i;
    }

    @Override
    public final void onSuccess(String devId) {
        this.fragment.toolData.lockControlInfo.getLock().setStatus(this.status);
        this.fragment.btn_lock_switch.setSwitchResult(this.status);
        this.fragment.host.onLockResult(this.status);
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        // Loading is stopped before the code is checked, so both error branches end with the
        // spinner off.
        this.fragment.btn_lock_switch.stopLoading();
        // these codes still mean the lock took the requested state
        if (errorCode == 2030 || errorCode == 2039) {
            this.fragment.toolData.lockControlInfo.getLock().setStatus(this.status);
            this.fragment.btn_lock_switch.setSwitchResult(this.status);
            this.fragment.host.onLockResult(this.status);
            return;
        }
        CommonUtils2.showToast(errorMsg, true);
    }
}
