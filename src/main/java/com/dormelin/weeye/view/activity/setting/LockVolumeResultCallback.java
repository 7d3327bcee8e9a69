package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.sdk.bean.LockSetConfigBean;

import app.callback.device.LockConfigCallback;

/**
 * Receives the lock's volume settings ("5007" outdoor, "5013" indoor) that
 * {@link LockVolumeSettingActivity#onBeforeLoad()} asks for, and puts them on the two step bars.
 */
public final class LockVolumeResultCallback implements LockConfigCallback {
    public final LockVolumeSettingActivity activity;
    public final int kind;

    public LockVolumeResultCallback(LockVolumeSettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLockConfig(LockSetConfigBean lockSetConfigBean) {
        LockVolumeSettingActivity activity = this.activity;
        activity.dismissLoading();
        activity.configBean = lockSetConfigBean;
        if (lockSetConfigBean == null) {
            return;
        }
        // setProgress does not call the value listener, so showing the stored volumes sends
        // nothing back to the lock.
        activity.stepOutdoor.setProgress(lockSetConfigBean.getLockControlVolume());
        activity.stepIndoor.setProgress(lockSetConfigBean.getLockIndoorVolume());
    }

    @Override
    public void onFailure(int code, String message) {
        LockVolumeSettingActivity activity = this.activity;
        activity.dismissLoading();
        activity.showToastMessage(message);
    }
}
