/*
 * Applies an alarm frequency picked from a list in PirActivity. It shows the loading state, asks
 * the presenter to set the chosen item's value, then closes the frequency dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class PirItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
 
	public final PirActivity activity;


    public PirItemClickListener2(PirActivity a) 
    {
        activity = a;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PirActivity a = activity;
        
        a.setLoadingVisible(true);
        // The item's value, not its name, is what gets sent. An item that is not a SettingItemInfo
        // would make this cast throw ClassCastException.
        a.presenter.setAlarmFrequency(((SettingItemInfo) adapter.getItem(position)).getValue());
        
        a.alarmFrequencyDialog.dismiss();
    }
}
