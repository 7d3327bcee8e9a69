/*
 * Routes clicks on PermissionSettingActivity's entries by mode: 0 opens the notification settings,
 * 1 asks to ignore battery optimization, and any other value opens NotificationTestActivity. Each
 * branch ignores the click when CommonUtils3.isFastClick() reports a rapid repeat.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import app.util.CommonUtils;
import app.util.CommonUtils3;

public final class PermissionClickListener implements View.OnClickListener {
    // Selects which permission entry was clicked.
    public final int mode;
    public final PermissionSettingActivity activity;

    public PermissionClickListener(PermissionSettingActivity permissionSettingActivity, int i) {
        this.mode = i;
        this.activity = permissionSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (!CommonUtils3.isFastClick()) {
                    CommonUtils.openNotificationSettings(this.activity);
                    return;
                }
                return;
            case 1:
                if (!CommonUtils3.isFastClick()) {
                    CommonUtils.requestIgnoreBatteryOptimization(this.activity);
                    return;
                }
                return;
            // Mode 2 and any unlisted mode both reach this branch.
            default:
                if (!CommonUtils3.isFastClick()) {
                    this.activity.startActivityTo(NotificationTestActivity.class);
                    return;
                }
                return;
        }
    }
}
