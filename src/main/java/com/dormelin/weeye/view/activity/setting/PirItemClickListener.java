/*
 * Applies the value picked in the activity's list dialog to the device. The loading state is shown
 * and the picked item is read. If device parameters are loaded, the device manager is asked to set
 * the value along with the current SD record type; an ActionDispatcher of type 3, holding the
 * presenter and the item, receives the result.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;
import app.dispatch6.DeviceSettingsFragment;
import app.dispatch6.ActionDispatcher;

public final class PirItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PirActivity activity;

    public PirItemClickListener(PirActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.setLoadingVisible(true);
        DeviceSettingsFragment presenter = activity.presenter;
        SettingItemInfo item = (SettingItemInfo) adapter.getItem(position);
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        // When no device parameters are loaded, nothing is sent, though the dialog still closes.
        if (params != null) {
            DeviceManager.getInstance()
                    .setPlaybackRecordVideo(params.getSdRecordType(), item.getValue(), new ActionDispatcher(3, presenter, item));
        }
        activity.recordTimeDialog.dismiss();
    }
}
