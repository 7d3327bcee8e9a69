/*
 * Applies an interval picked from a list to the smart reply of LeaveMessageActivity2: it shows
 * loading, loads the reply, sets the interval from the clicked SettingItemInfo's value, saves it
 * through saveSmartReply and closes the picker.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class LeaveMessageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LeaveMessageActivity2 activity;

    public LeaveMessageItemClickListener(LeaveMessageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LeaveMessageActivity2 activity = this.activity;
        activity.setLoadingVisible(true);
        // The device's current reply is loaded before the new interval is set.
        activity.loadSmartReply();
        activity.smartReply.setInterval(((SettingItemInfo) adapter.getItem(position)).getValue());
        LeaveMessageActivity2.saveSmartReply(activity);
        activity.smartReplyListener.dismiss();
    }
}
