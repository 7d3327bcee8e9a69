/*
 * Applies the SD-card option tapped in the activity's bottom dialog: it shows loading, sends the
 * item's value through DeviceManager.applyValue with an ActionDispatcher (selector 4) holding the
 * presenter and the item, then dismisses the dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.callback11.DeviceManager;
import app.dispatch6.ActionDispatcher;
import app.dispatch6.SdCardSettingFragment;

public final class SdCardItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final SdCardActivity activity;

    public SdCardItemClickListener2(SdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SdCardActivity activity = this.activity;
        activity.setLoadingVisible(true);
        SdCardSettingFragment viewModel = activity.presenter;
        // The cast requires the adapter's data to be SettingItemInfo objects.
        SettingItemInfo item = (SettingItemInfo) baseQuickAdapter.getItem(i);
        viewModel.getClass();
        DeviceManager.getInstance().applyValue(item.getValue(),
                new ActionDispatcher(4, viewModel, item));
        // The dialog is dismissed as soon as the request starts, not when the reply arrives, so
        // the loading indicator is the only feedback until then.
        activity.bottomDialog.dismiss();
    }
}
