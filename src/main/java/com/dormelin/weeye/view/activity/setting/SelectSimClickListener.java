/*
 * Click listener for SelectSIMActivity's SIM options, where type is the index 0, 1 or 2. Clicking
 * an option other than the current selectedSim shows loading and asks DeviceManager to set that
 * IoT status. SettingResultCallback3 type 11 carries the chosen index with the reply.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import app.callback11.DeviceManager;

public final class SelectSimClickListener implements View.OnClickListener {
    public final int type;
    public final SelectSIMActivity activity;

    public SelectSimClickListener(SelectSIMActivity selectSIMActivity, int i) {
        type = i;
        activity = selectSIMActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = type;
        SelectSIMActivity selectSIMActivity = activity;
        switch (i) {
            case 0:
                // Tapping the option that is already selected does nothing, so the same request is
                // not sent twice.
                if (selectSIMActivity.selectedSim != 0) {
                    selectSIMActivity.setLoadingVisible(true);
                    DeviceManager.getInstance().setIotStatus(0, new SettingResultCallback3(selectSIMActivity, 0, 11));
                    return;
                }
                return;
            case 1:
                if (selectSIMActivity.selectedSim != 1) {
                    selectSIMActivity.setLoadingVisible(true);
                    DeviceManager.getInstance().setIotStatus(1, new SettingResultCallback3(selectSIMActivity, 1, 11));
                    return;
                }
                return;
            default:
                // The default case covers index 2 and any other type value.
                if (selectSIMActivity.selectedSim != 2) {
                    selectSIMActivity.setLoadingVisible(true);
                    DeviceManager.getInstance().setIotStatus(2, new SettingResultCallback3(selectSIMActivity, 2, 11));
                    return;
                }
                return;
        }
    }
}
