/*
 * Applies an item picked in the bottom dialog list. It shows loading, sends the picked
 * SettingItemInfo's value through setFlightLinkSirenEnable3 with an ActivityActionListener in mode
 * 7, then closes the dialog.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.callback11.DeviceManager;

public final class MusicItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final MusicSoothingActivity activity;

    public MusicItemClickListener(MusicSoothingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.setLoadingVisible(true);
        SettingItemInfo item = (SettingItemInfo) adapter.getItem(position);
        DeviceManager.getInstance().setFlightLinkSirenEnable3(item.getValue()
                , new ActivityActionListener(activity, item, 7));
        // The dialog closes right after the request is sent, without waiting for its result.
        activity.cameraSettingHelper.dismiss();
    }
}
