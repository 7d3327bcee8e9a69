/*
 * Handles a pick in the bottom sheet that AovWorkModeClickListener builds for action 7: it shows
 * loading, sends the picked item's value to DeviceManager.setFlightLinkSirenEnable with a
 * WorkModeSelectCallback tagged 5, then closes frameRateSwitch.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.callback11.DeviceManager;

public final class AovDialogItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AOVWorkModeActivity activity;

    public AovDialogItemClickListener(AOVWorkModeActivity activity) {
        this.activity = activity;
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Loading is turned on before the request, and nothing in this method turns it off again.
        this.activity.setLoadingVisible(true);
        SettingItemInfo settingItemInfo = (SettingItemInfo) baseQuickAdapter.getItem(i);
        DeviceManager.getInstance().setFlightLinkSirenEnable(settingItemInfo.getValue(), new WorkModeSelectCallback(this.activity, settingItemInfo, 5));
        this.activity.frameRateSwitch.dismiss();
    }
}
