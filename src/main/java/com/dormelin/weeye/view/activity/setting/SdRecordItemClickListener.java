/*
 * Applies the option tapped in modeDialog2's list. It shows loading, then sends the device's
 * current SD record type together with the tapped item's value through
 * DeviceManager.setPlaybackRecordVideo. The reply goes to an ActionDispatcher tagged 3 that holds
 * both the view model and the tapped item. The dialog closes either way.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;
import app.dispatch6.ActionDispatcher;

public final class SdRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DetectionSettingActivity detectionActivity;

    public SdRecordItemClickListener(DetectionSettingActivity activity) {
        detectionActivity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        DetectionSettingActivity activity = detectionActivity;
        activity.setLoadingVisible(true);
        SettingItemInfo item = (SettingItemInfo) quickAdapter.getItem(i);
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        // If no deviceParams are loaded, nothing is sent, although loading was already shown above
        // and the dialog still closes below.
        if (params != null) {
            DeviceManager.getInstance()
                    .setPlaybackRecordVideo(params.getSdRecordType(), item.getValue(),
                            new ActionDispatcher(3, activity.viewModel, item));
        }
        activity.modeDialog2.dismiss();
    }
}
