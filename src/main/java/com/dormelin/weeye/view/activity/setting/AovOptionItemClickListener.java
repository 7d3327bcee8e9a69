/*
 * Handles a pick in the sheet built for action 9 of AovWorkModeClickListener: it shows loading,
 * passes the picked value to DeviceManager.setIotEnable with a WorkModeSelectCallback tagged 2,
 * and closes alarmSwitch.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.callback11.DeviceManager;

public final class AovOptionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AOVWorkModeActivity activity;

    public AovOptionItemClickListener(AOVWorkModeActivity activity) {
        this.activity = activity;
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        this.activity.setLoadingVisible(true);
        SettingItemInfo settingItemInfo = (SettingItemInfo) baseQuickAdapter.getItem(i);
        DeviceManager.getInstance().setIotEnable(settingItemInfo.getValue(), new WorkModeSelectCallback(this.activity, settingItemInfo, 2));
        // AovWorkModeClickListener assigns alarmSwitch before it attaches this listener, so a pick
        // from that sheet finds a dialog to dismiss.
        this.activity.alarmSwitch.dismiss();
    }
}
