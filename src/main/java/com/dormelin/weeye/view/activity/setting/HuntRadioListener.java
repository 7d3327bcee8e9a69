/*
 * Switches HuntNewPhotoActivity between its device album and phone album when the radio selection
 * changes. rb_btn_0 sets albumType 0 and shows rl_device, while any other id sets albumType 1 and
 * shows rl_phone. Every switch then leaves edit mode and clears select-all, so no selection
 * carries from one album to the other.
 */
package com.dormelin.weeye.view.activity.setting;

import logging.AppLogger;

import android.view.View;
import android.widget.RadioGroup;

import com.velrizo.smarteye.R;

public final class HuntRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final HuntNewPhotoActivity activity;

    public HuntRadioListener(HuntNewPhotoActivity huntNewPhotoActivity) {
        this.activity = huntNewPhotoActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        AppLogger.logWarn("hunting", "radioGroup.setOnCheckedChangeListener");
        HuntNewPhotoActivity activity = this.activity;
        if (i == R.id.rb_btn_0) {
            activity.albumType = 0;
            activity.updateEmptyView();
            activity.rl_device.setVisibility(View.VISIBLE);
            activity.rl_phone.setVisibility(View.GONE);
        } else {
            activity.albumType = 1;
            activity.updateEmptyView();
            activity.rl_device.setVisibility(View.GONE);
            activity.rl_phone.setVisibility(View.VISIBLE);
        }
        int i2 = HuntNewPhotoActivity.DEFAULT_TYPE;
        activity.exitEditMode(true);
        activity.allSelected = false;
        activity.updateSelectAllState();
    }
}
