/*
 * Handles a tap in MusicPlayActivity's mode list dialog. It shows the loading state, sends the
 * tapped item's value to DeviceManager with an ActivityActionListener tagged 5 to handle the
 * reply, and closes the dialog.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.callback11.DeviceManager;

public final class BleEventListener implements BaseQuickAdapter.OnItemClickListener {
    public final MusicPlayActivity activity;

    public BleEventListener(MusicPlayActivity musicPlayActivity) {
        this.activity= musicPlayActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
       MusicPlayActivity musicPlayActivity = this.activity;
        musicPlayActivity.setLoadingVisible(true);
        // Adapter position i selects the SettingItemInfo whose getValue() is sent to the device.
        SettingItemInfo item = (SettingItemInfo) baseQuickAdapter.getItem(i);
        DeviceManager.getInstance().setFlightLinkSirenEnable3(item.getValue(), new ActivityActionListener(musicPlayActivity,item,5));
        musicPlayActivity.modeDialog.dismiss();
    }
}
