/*
 * Serves GeneralSettingActivity in two roles: item click listener for the temperature unit list,
 * and choice listener for the account bind prompt built in FeedCallCallback. An item click marks
 * the chosen entry, redraws the list and saves the position under tempUnitKey in PreferenceStore.
 * onChoice dismisses the prompt and launches BindingEmailActivity through the activity's
 * resultLauncher.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.PreferenceStore;
import app.util.ChoiceDialogListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.view.activity.user.BindingEmailActivity;

public final class RgbLightModeCallback implements BaseQuickAdapter.OnItemClickListener, ChoiceDialogListener {
    private final GeneralSettingActivity activity;

    public RgbLightModeCallback(GeneralSettingActivity generalSettingActivity) {
        this.activity = generalSettingActivity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GeneralSettingActivity activity = this.activity;
        // i indexes tempUnitList, so the list and the adapter have to stay in the same order.
        activity.tempUnitAdapter.selectedSetting = (SettingItemInfo) activity.tempUnitList.get(i);
        activity.tempUnitAdapter.notifyDataSetChanged();
        // The saved value is the list position, so tapping the second row stores 1; reordering
        // tempUnitList would change what stored values mean.
        PreferenceStore.putInt(i, activity.tempUnitKey);
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String[] strArr) {
        int i = GeneralSettingActivity.DEFAULT_VALUE;
        dialogInterface.dismiss();
        GeneralSettingActivity generalSettingActivity = this.activity;
        Intent intent = new Intent(generalSettingActivity, BindingEmailActivity.class);
        generalSettingActivity.resultLauncher.launch(intent);
    }
}
