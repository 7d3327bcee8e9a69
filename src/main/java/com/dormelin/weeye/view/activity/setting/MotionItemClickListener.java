/*
 * Handles a tap on an item in MotionActivity's record-time list. It shows the loading indicator
 * and sends the tapped item's value, together with the device's current SD record type, to
 * DeviceManager. It then closes the record-time dialog. The reply goes to ActionDispatcher type 2,
 * which holds the activity's viewModel and the tapped item.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import app.callback11.DeviceManager;
import app.dispatch6.ActionDispatcher;
import app.dispatch6.MotionSettingFragment;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.DeviceParams;

public final class MotionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MotionActivity activity;

    public MotionItemClickListener(MotionActivity motionActivity) {
        activity = motionActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MotionActivity motionActivity = activity;
        motionActivity.setLoadingVisible(true);
        MotionSettingFragment viewModel = motionActivity.viewModel;
        SettingItemInfo item = (SettingItemInfo) baseQuickAdapter.getItem(i);
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // With no cached device params no request is sent, but the dialog below still closes.
        if (deviceParams != null) {
            DeviceManager.getInstance()
                    .setPlaybackRecordVideo(deviceParams.getSdRecordType(), item.getValue(), new ActionDispatcher(2, viewModel, item));
        }
        motionActivity.recordTimeDialog.dismiss();
    }
}
