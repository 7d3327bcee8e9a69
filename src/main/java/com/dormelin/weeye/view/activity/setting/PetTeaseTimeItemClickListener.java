/*
 * Opens PetTeaseTimeAddActivity in edit mode for the tapped time plan. The bundle carries the
 * plan, its index and isAddMode false, and the activity is started for a result.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import app.ui.adapter.OnIndexClickListener;

public final class PetTeaseTimeItemClickListener implements OnIndexClickListener {
    public final PetTeaseTimeActivity activity;

    public PetTeaseTimeItemClickListener(PetTeaseTimeActivity petTeaseTimeActivity) {
        this.activity = petTeaseTimeActivity;
    }

    @Override // app.ui.adapter.OnIndexClickListener
    public final void onIndexClick(int i) {
        PetTeaseTimeActivity petTeaseTimeActivity = this.activity;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(petTeaseTimeActivity, PetTeaseTimeAddActivity.class);
        // i must be a valid index into timePlans, and the element must be Serializable or the cast
        // throws.
        bundle.putSerializable("SleepTimeInfo", (Serializable) petTeaseTimeActivity.timePlans.get(i));
        bundle.putInt("position", i);
        bundle.putBoolean("isAddMode", false);
        intent.putExtras(bundle);
        // onActivityResult in the calling activity receives 28 as the request code when the editor
        // returns.
        petTeaseTimeActivity.startActivityForResult(intent, 28);
    }
}
