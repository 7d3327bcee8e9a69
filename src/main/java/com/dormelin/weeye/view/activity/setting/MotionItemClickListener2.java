/*
 * Reacts to a choice in a MotionActivity's frequency dialog list. It shows loading, sends the
 * chosen SettingItemInfo's value to the device through DeviceManager.setIotEnable, and closes the
 * dialog. The reply goes to a MotionSettingCallback built with mode 1, the activity's viewModel
 * fragment and the chosen item.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;
import app.dispatch6.MotionSettingFragment;
import motion.MotionSettingCallback;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class MotionItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final MotionActivity motionActivity;

    public MotionItemClickListener2(MotionActivity motionActivity) {
        this.motionActivity = motionActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MotionActivity this_onFrequencyDialog_setListener = this.motionActivity;
        this_onFrequencyDialog_setListener.setLoadingVisible(true);
        MotionSettingFragment fragment = this_onFrequencyDialog_setListener.viewModel;
        SettingItemInfo item = (SettingItemInfo) adapter.getItem(position);
        DeviceManager.getInstance().setIotEnable(item.getValue(), new MotionSettingCallback(1, fragment, item));
        // The dialog closes as soon as the request is started, not when it completes; the loading
        // indicator covers the wait.
        this_onFrequencyDialog_setListener.frequencyDialog.dismiss();
    }
}
