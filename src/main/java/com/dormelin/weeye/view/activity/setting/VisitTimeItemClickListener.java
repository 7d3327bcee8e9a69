/*
 * Stores the time item picked in LockVisitTimeActivity's bottom dialog, shows its name only when
 * authority is 3, then closes the dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class VisitTimeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LockVisitTimeActivity activity;

    public VisitTimeItemClickListener(LockVisitTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SettingItemInfo item = (SettingItemInfo) adapter.getItem(position);
        LockVisitTimeActivity a = this.activity;
        a.selectedTimes = item;
        // For any other authority the choice is still kept in selectedTimes, but the label is left
        // unchanged.
        if (a.authority == 3) {
            a.tv_frequency_value.setText(a.selectedTimes.getName());
        }
        
        a.bottomDialog.dismiss();
    }
}
