/*
 * Handles two buttons on the pet-tease settings screen. Kind 0 opens ValviViaSoundActivity, and
 * any other kind opens PetTeaseTimeActivity for a result under request code 28. Both ignore the
 * click when AppUtil.isFastClick() returns true, so a quick repeat tap does not start a second
 * screen.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.util.AppUtil;

import android.content.Intent;
import android.view.View;


public final class PetTeaseClickListener implements View.OnClickListener {
    private final int kind;
    private final PetTeaseSettingActivity activity;

    public PetTeaseClickListener(PetTeaseSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                int feedDurationIndex = PetTeaseSettingActivity.DEFAULT_INDEX;
                if (!AppUtil.isFastClick()) {
                    this.activity.startActivity(new Intent(this.activity, ValviViaSoundActivity.class));
                }
                break;
            default:
                // Any kind other than 0 lands here, and the result comes back to the activity
                // tagged with 28.
                int feedTimesIndex = PetTeaseSettingActivity.DEFAULT_INDEX;
                if (!AppUtil.isFastClick()) {
                    Intent intent = new Intent(this.activity, PetTeaseTimeActivity.class);
                    this.activity.startActivityForResult(intent, 28);
                }
                break;
        }
    }
}
