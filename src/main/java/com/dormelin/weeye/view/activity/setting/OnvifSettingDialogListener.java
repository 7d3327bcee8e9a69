/*
 * Handles the buttons of the ONVIF setting dialogs. Action 0 dismisses the dialog, opens
 * SetPassword2Activity with isReset false, and toggles the ONVIF switch. Any other action only
 * dismisses the dialog and toggles the switch.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.os.Bundle;

import com.fenrofen.base.base.activity.BaseActivity;

public final class OnvifSettingDialogListener implements DialogInterface.OnClickListener {
    public final OnvifSettingActivity activity;
    public final int action;

    public OnvifSettingDialogListener(OnvifSettingActivity onvifSettingActivity, int i) {
        this.action = i;
        this.activity = onvifSettingActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isReset", false);
                OnvifSettingActivity onvifSettingActivity = this.activity;
                onvifSettingActivity.startActivityWithBundle(SetPassword2Activity.class, bundle);
                // The switch is toggled in both branches; here the toggle comes after the password
                // screen has been started.
                BaseActivity.toggleSwitch(onvifSettingActivity.switchOnvif);
                return;
            default:
                dialogInterface.dismiss();
                BaseActivity.toggleSwitch(this.activity.switchOnvif);
                return;
        }
    }
}
