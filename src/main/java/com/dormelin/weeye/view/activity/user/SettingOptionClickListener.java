/*
 * Handles two setting options by index, and the stored activity must be of the class that index
 * expects. Index 0 toggles the floating-window preview on a SettingActivity. Any other index
 * starts account migration on an AccountMoveActivity. The preview toggle goes ahead only when
 * overlay permission is held. Otherwise it shows a prompt asking for that permission and leaves
 * the setting unchanged.
 */
package com.dormelin.weeye.view.activity.user;

import android.provider.Settings;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.SettingsStore;

public final class SettingOptionClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int itemIndex;

    public SettingOptionClickListener(BaseActivity instance, int index) {
        itemIndex = index;
        activity = instance;
    }

    @Override
    public final void onClick(View view) {
        switch (itemIndex) {
            case 0:
                SettingActivity activityInstance = (SettingActivity) activity;
                // Settings.canDrawOverlays requires API level 23 or later.
                if (!Settings.canDrawOverlays(activityInstance)) {
                    CommonUtils2.createMessageDialog(activityInstance, activityInstance.getString(R.string.alert_tips), activityInstance.getString(R.string.request_float_permission), activityInstance.getString(R.string.com_ok), new DialogClickListener(this, 6), activityInstance.getString(R.string.com_cancel), new DialogClickAction(15), false);
                    return;
                }
                // XOR with true flips the flag, so false becomes true and true becomes false. The
                // flag is stored on the activity before the switch and the "window_preview"
                // preference are written, so all three agree.
                boolean isSettingsOption = activityInstance.windowPreviewEnabled ^ true;
                activityInstance.windowPreviewEnabled = isSettingsOption;
                activityInstance.setSwitchStateSilently(activityInstance.switchWindow, isSettingsOption);
                SettingsStore.getCacheInstance();
                androidx.core.provider.OooO0o_2.OooOo(SettingsStore.preferences, "window_preview", activityInstance.windowPreviewEnabled);
                return;
            default:
                // When CommonUtils3.isFastClick reports true, the tap is dropped and migration
                // does not start.
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                AccountMoveActivity.migrateAccount((AccountMoveActivity) activity);
                return;
        }
    }

}
