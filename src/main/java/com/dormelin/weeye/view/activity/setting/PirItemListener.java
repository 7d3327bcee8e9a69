/*
 * Serves two PirActivity events: a choice-dialog result and a list item click. Any dialog choice
 * dismisses the dialog and silently sets the PIR switch off, whatever strings were chosen. An item
 * click shows loading and sends the clicked item's value to the presenter as the alarm frequency.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import app.util.ChoiceDialogListener;

public final class PirItemListener implements ChoiceDialogListener, BaseQuickAdapter.OnItemClickListener {
    public final PirActivity activity;

    public PirItemListener(PirActivity pirActivity) {
        this.activity = pirActivity;
    }

    @Override // app.util.ChoiceDialogListener
    public void onChoice(DialogInterface dialogInterface, String... strArr) {
        int i = PirActivity.DEFAULT_MODE;
        dialogInterface.dismiss();
        PirActivity pirActivity = this.activity;
        pirActivity.setSwitchStateSilently(pirActivity.switchPir, false);
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = PirActivity.DEFAULT_MODE;
        PirActivity pirActivity = this.activity;
        pirActivity.setLoadingVisible(true);
        // The adapter item is cast to SettingItemInfo, so the list must hold only that type.
        pirActivity.presenter.setAlarmFrequency(((SettingItemInfo) baseQuickAdapter.getItem(i)).getValue());
    }
}
