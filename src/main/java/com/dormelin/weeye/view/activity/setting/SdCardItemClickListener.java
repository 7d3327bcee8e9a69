/*
 * Handles a tap on an SD-card recording option: it shows loading, sends the chosen item's value
 * with the device's current SD record type through DeviceManager.setPlaybackRecordVideo, and
 * closes the dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;
import app.dispatch6.SdCardSettingFragment;
import app.dispatch6.TaskDispatcher;

public final class SdCardItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SdCardActivity activity;

    public SdCardItemClickListener(SdCardActivity sdCardActivity) {
        this.activity = sdCardActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SdCardActivity activity = this.activity;
        activity.setLoadingVisible(true);
        SdCardSettingFragment sdCardSettingFragment = activity.presenter;
        SettingItemInfo item = (SettingItemInfo) adapter.getItem(position);
        sdCardSettingFragment.getClass();
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // With no device params loaded no request is sent, but the dialog is still dismissed
        // below; TaskDispatcher gets the presenter and item to handle the reply.
        if (deviceParams != null) {
            DeviceManager.getInstance().setPlaybackRecordVideo(deviceParams.getSdRecordType(), item.getValue(), new TaskDispatcher(2, sdCardSettingFragment, item));
        }
        activity.alertDialog.dismiss();
    }
}
