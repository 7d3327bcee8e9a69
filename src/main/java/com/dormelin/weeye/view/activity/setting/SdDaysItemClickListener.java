/*
 * Records the tapped list item as the activity's emptyItem and marks it as the adapter's selected
 * item. The whole list is then redrawn so the previous mark is cleared. Nothing is sent from here;
 * the choice only changes local state.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class SdDaysItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SdDaysActivity activity;

    public SdDaysItemClickListener(SdDaysActivity sdDaysActivity) {
        this.activity = sdDaysActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SettingItemInfo settingItemInfo = (SettingItemInfo) baseQuickAdapter.getItem(i);
        SdDaysActivity sdDaysActivity = this.activity;
        sdDaysActivity.emptyItem = settingItemInfo;
        ItemSelectSecondAdapter selectAdapter = sdDaysActivity.selectAdapter;
        selectAdapter.selectedItem = sdDaysActivity.emptyItem;
        selectAdapter.notifyDataSetChanged();
    }
}
