/*
 * Serves PetTeaseTimeAddActivity as two callbacks: a list result and a repeat option picker. A
 * non-empty list sets the activity's modeFlag, while an empty list or a failure leaves it
 * unchanged. Picking an item switches between a single run with the day selector hidden and a
 * repeating schedule with it shown, then closes the popup.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

import java.util.ArrayList;

import app.ui.adapter.OnQuestionClickListener;
import app.callback.device.ShareListCallback;

public final class PetTeaseTimeCallback implements OnQuestionClickListener, ShareListCallback {
    public final PetTeaseTimeAddActivity activity;

    public PetTeaseTimeCallback(PetTeaseTimeAddActivity petTeaseTimeAddActivity) {
        this.activity = petTeaseTimeAddActivity;
    }

    @Override // app.callback.device.ShareListCallback
    public void onList(ArrayList arrayList) {
        // modeFlag is only ever set to true here; nothing in this callback clears it.
        if (!arrayList.isEmpty()) {
            this.activity.modeFlag = true;
        }
    }

    @Override // app.ui.adapter.OnQuestionClickListener
    public void onItemClick(int i) {
        PetTeaseTimeAddActivity petTeaseTimeAddActivity = this.activity;
        // Item 0 means a single run; any other item repeats on the selected days.
        if (i == 0) {
            petTeaseTimeAddActivity.isSingle = true;
            // 8 is View.GONE and 0 below is View.VISIBLE.
            petTeaseTimeAddActivity.daySelectLayout.setVisibility(8);
            petTeaseTimeAddActivity.repeatText.setText(petTeaseTimeAddActivity.getString(R.string.device_tuya_once));
        } else {
            petTeaseTimeAddActivity.isSingle = false;
            petTeaseTimeAddActivity.daySelectLayout.setVisibility(0);
            petTeaseTimeAddActivity.repeatText.setText(petTeaseTimeAddActivity.getString(R.string.com_many_times));
        }
        petTeaseTimeAddActivity.popupWindow.dismiss();
    }

    @Override // app.callback.device.ShareListCallback
    public void onFailure(int i, String str) {
    }
}
