package com.dormelin.weeye.view.fragment;

import app.callback.device.TextCallback;

public final class LockSwitchCallback implements TextCallback {

    public final LockLiveFragment fragment;
    public final int status;

    public LockSwitchCallback(LockLiveFragment fragment, int status) {
        this.fragment = fragment;
        this.status = status;
    }

    @Override
    public void onSuccess(String message) {
        // On success, the stored lock status, switch, text and listener are all set to the
        // requested status together, so they stay in agreement.
        this.fragment.presenter.lockControlInfo.getLock().setStatus(this.status);
        this.fragment.lockSwitchBar.setSwitchResult(this.status);
        this.fragment.lockSwitchText.setText(this.fragment.getLockButtonText(this.status));
        this.fragment.listener.onLockResult(this.status);
    }

    @Override
    public void onError(int code, String message) {
        // Loading stops for every error code, whether or not the status is applied afterwards.
        this.fragment.lockSwitchBar.stopLoading();
        // These error codes still apply the requested status
        if (code == 2030 || code == 2039) {
            this.fragment.presenter.lockControlInfo.getLock().setStatus(this.status);
            this.fragment.lockSwitchBar.setSwitchResult(this.status);
            this.fragment.lockSwitchText.setText(this.fragment.getLockButtonText(this.status));
            this.fragment.listener.onLockResult(this.status);
        } else {
            this.fragment.showToast(message);
        }

    }
}
