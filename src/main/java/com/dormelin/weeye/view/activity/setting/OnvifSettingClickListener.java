/*
 * Handles clicks on the ONVIF settings screen, and the index given at construction picks the
 * action. 0 opens SetPassword2Activity with isReset set to true. 1 opens OnvifNetModeActivity
 * unless the click came too fast. Any other value dismisses the activity's passwordDialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.util.CommonUtils3;

public final class OnvifSettingClickListener implements View.OnClickListener {
    public final int index;
    public final OnvifSettingActivity activity;

    public OnvifSettingClickListener(OnvifSettingActivity onvifSettingActivity, int i) {
        this.index = i;
        this.activity = onvifSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isReset", true);
                // The bundle is handed on through startActivityWithBundle, so the password screen
                // receives isReset=true.
                this.activity.startActivityWithBundle(SetPassword2Activity.class, bundle);
                return;
            case 1:
                // Repeated clicks that CommonUtils3.isFastClick reports as too rapid are ignored,
                // and nothing is opened for them.
                if (!CommonUtils3.isFastClick()) {
                    Intent intent = new Intent(this.activity, OnvifNetModeActivity.class);
                    this.activity.startActivity(intent);
                    return;
                }
                return;
            default:
                this.activity.passwordDialog.dismiss();
                return;
        }
    }
}
