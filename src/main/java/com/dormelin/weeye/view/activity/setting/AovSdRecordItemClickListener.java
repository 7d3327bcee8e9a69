/*
 * Handles a pick in the sheet built for action 8 of AovWorkModeClickListener. The picked value is
 * sent to setPlaybackRecordVideo together with the device's current SD record type, with a
 * WorkModeSelectCallback tagged 1, and nightVisionSwitch is then closed.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;

public final class AovSdRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final AOVWorkModeActivity activity;

    public AovSdRecordItemClickListener(AOVWorkModeActivity activity) {
        this.activity = activity;
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        this.activity.setLoadingVisible(true);
        SettingItemInfo settingItemInfo = (SettingItemInfo) baseQuickAdapter.getItem(i);
        // The shared deviceParams is read once into a local, so the null test and getSdRecordType
        // use the same object.
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // When deviceParams is null, nothing is sent, so the loading indicator shown above is
        // cleared here instead of by a callback.
        if (deviceParams != null) {
            DeviceManager.getInstance().setPlaybackRecordVideo(deviceParams.getSdRecordType(), settingItemInfo.getValue(), new WorkModeSelectCallback(this.activity, settingItemInfo, 1));
        } else {
            this.activity.dismissLoading();
        }
        // The sheet closes on both branches, whether or not anything was sent.
        this.activity.nightVisionSwitch.dismiss();
    }
}
