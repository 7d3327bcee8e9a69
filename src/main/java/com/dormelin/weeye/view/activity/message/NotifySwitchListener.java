/*
 * When the notification switch changes, shows loading and disables the switch. It then posts
 * DeviceSyncManager kind 2 on the activity's handler after 1000 ms. The new checked value is not
 * read here.
 */
package com.dormelin.weeye.view.activity.message;

import android.widget.CompoundButton;

public final class NotifySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MessageNotifySettingActivity activity;

    public NotifySwitchListener(MessageNotifySettingActivity messageNotifySettingActivity) {
        this.activity = messageNotifySettingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = MessageNotifySettingActivity.DEFAULT_FLAG;
        MessageNotifySettingActivity notifySetting = this.activity;
        notifySetting.setLoadingVisible(true);
        // The switch stays disabled until other code enables it again, so it cannot start a second
        // change meanwhile.
        notifySetting.switchButton.setEnabled(false);
        notifySetting.handler.postDelayed(new DeviceSyncManager(notifySetting, 2), 1000);
    }
}
