/*
 * Applies the alarm frequency tapped in the level dialog's list. It shows loading, passes the
 * tapped item's value to the view model, then closes levelDialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class DetectionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final DetectionSettingActivity detectionActivity;

    public DetectionItemClickListener(DetectionSettingActivity activity) {
        detectionActivity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        DetectionSettingActivity activity2 = detectionActivity;
        activity2.setLoadingVisible(true);
        // The adapter item at position i must be a SettingItemInfo; any other type throws
        // ClassCastException here.
        activity2.viewModel.setAlarmFrequency(((SettingItemInfo) quickAdapter.getItem(i)).getValue());
        activity2.levelDialog.dismiss();
    }
}
