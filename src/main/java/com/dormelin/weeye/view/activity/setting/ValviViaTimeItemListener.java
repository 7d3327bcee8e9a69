/*
 * Opens the add screen in edit mode for the tapped entry of the activity's time list. The entry,
 * its position and an add mode flag of false go into the bundle. The screen is started for a
 * result with request code 28, so the activity's result handling must check that code to receive
 * the edit.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import app.ui.adapter.OnIndexClickListener;

public final class ValviViaTimeItemListener implements OnIndexClickListener {
    public final ValviViaTimeActivity activity;


    public ValviViaTimeItemListener(ValviViaTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexClick(int position) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(activity, ValviViaTimeAddActivity.class);
        // position must index valviViaTimeList, and the entry must be Serializable, or the cast
        // fails.
        bundle.putSerializable("SleepTimeInfo", (Serializable) activity.valviViaTimeList.get(position));
        bundle.putInt("position", position);
        bundle.putBoolean("isAddMode", false);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 28);
    }
}
