/*
 * Receives the result of a lock protection setting request for LockProtectActivity, holding the
 * attempts item, lockdown item and enable flag that were sent. On success it marks the settings as
 * changed, makes the two items the current selection, redraws the views from them and copies the
 * same three values into protectConfig. That copy matters for later failures: on error the views
 * are redrawn from protectConfig, so the screen falls back to the last values the server accepted,
 * and the server's message is shown.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;

import app.callback.device.TextCallback;

public final class LockProtectCallback implements TextCallback {
    public final LockProtectActivity activity;
    public final SettingItemInfo attemptsItem;
    public final int enable;
    public final SettingItemInfo lockdownItem;

    public LockProtectCallback(LockProtectActivity lockProtectActivity, SettingItemInfo settingItemInfo, SettingItemInfo settingItemInfo2, int i) {
        this.activity = lockProtectActivity;
        this.attemptsItem = settingItemInfo;
        this.lockdownItem = settingItemInfo2;
        this.enable = i;
    }

    @Override // app.callback.device.TextCallback
    public void onError(int i, String str) {
        LockProtectActivity lockProtectActivity = this.activity;
        lockProtectActivity.dismissLoading();
        // Restore the views to the last saved configuration.
        lockProtectActivity.updateLockViews(lockProtectActivity.protectConfig.getEnable(), lockProtectActivity.protectConfig.getAttempts(), lockProtectActivity.protectConfig.getLockdowntime());
        lockProtectActivity.showToastMessage(str);
    }

    @Override // app.callback.device.TextCallback
    public void onSuccess(String str) {
        LockProtectActivity lockProtectActivity = this.activity;
        lockProtectActivity.settingsChanged = true;
        lockProtectActivity.dismissLoading();
        lockProtectActivity.showToastMessage(lockProtectActivity.getString(R.string.toast_set_success));
        SettingItemInfo settingItemInfo = this.attemptsItem;
        lockProtectActivity.selectedAttempts = settingItemInfo;
        SettingItemInfo settingItemInfo2 = this.lockdownItem;
        lockProtectActivity.selectedDuration = settingItemInfo2;
        // Both items must be non-null, since their values are read here and again below without
        // checks.
        int value = settingItemInfo.getValue();
        int value2 = settingItemInfo2.getValue();
        int i = this.enable;
        lockProtectActivity.updateLockViews(i, value, value2);
        lockProtectActivity.protectConfig.setEnable(i);
        lockProtectActivity.protectConfig.setAttempts(settingItemInfo.getValue());
        lockProtectActivity.protectConfig.setLockdowntime(settingItemInfo2.getValue());
    }
}
