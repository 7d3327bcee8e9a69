/*
 * Opens a settings sub-screen chosen by the index fixed at construction: 0 HistoryDeviceActivity,
 * 1 IpDevicesActivity, 2 LogCollectActivity, 3 LanguageChangeActivity, and any other index
 * IntercomDevicesActivity.
 */
package com.dormelin.weeye.view.activity.user;

import android.content.Intent;
import android.view.View;

import com.dormelin.weeye.view.activity.message.HistoryDeviceActivity;
import com.dormelin.weeye.view.activity.setting.IntercomDevicesActivity;
import com.dormelin.weeye.view.activity.setting.IpDevicesActivity;

public final class SettingItemClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int itemIndex;

    public SettingItemClickListener(SettingActivity instance, int index) {
        itemIndex = index;
        activity = instance;
    }

    @Override
    public final void onClick(View view) {
        // Each tap starts the screen with an explicit Intent carrying no extras.
        switch (itemIndex) {
            case 0: {
                activity.startActivity(new Intent(activity, HistoryDeviceActivity.class));
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity, IpDevicesActivity.class));
                return;
            }
            case 2: {
                activity.startActivity(new Intent(activity, LogCollectActivity.class));
                return;
            }
            case 3: {
                activity.startActivity(new Intent(activity, LanguageChangeActivity.class));
                return;
            }
            // Negative indices and anything above 3 land here as well.
            default: {
                activity.startActivity(new Intent(activity, IntercomDevicesActivity.class));
            }
        }
    }
}
