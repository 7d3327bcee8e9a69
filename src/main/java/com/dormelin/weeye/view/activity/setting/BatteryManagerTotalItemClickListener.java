/*
 * Handles a pick in the capture-interval list. It turns on the activity's loading state, reads the
 * tapped row as a SettingItemInfo, and sends its value through DeviceManager.applyValue with a
 * SettingCallback tagged 2. It then dismisses the dialog in the activity's listener field without
 * waiting for the reply.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.callback11.DeviceManager;

public final class BatteryManagerTotalItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final BatteryManagerTotalActivity activity;
    public BatteryManagerTotalItemClickListener(BatteryManagerTotalActivity batterymanagertotalactivity) {
        activity = batterymanagertotalactivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BatteryManagerTotalActivity activity = this.activity;
        activity.setLoadingVisible(true);
        SettingItemInfo settingItemInfo = (SettingItemInfo) baseQuickAdapter.getItem(i);
        DeviceManager.getInstance().applyValue(settingItemInfo.getValue(), new SettingCallback(activity, settingItemInfo, 2));
        activity.listener.dismiss();
    }
}
