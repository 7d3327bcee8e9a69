/*
 * Handles buttons on a dialog from the ring settings screen. Mode 0 dismisses the dialog and sets
 * the mechanical bell switch back to off through setSwitchStateSilently. Every other mode
 * dismisses the dialog, shows loading and asks DeviceManager to set the mechanical chime to 2. The
 * outcome of that request goes to a SettingResultCallback created with mode 1.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

import app.callback11.DeviceManager;

public final class RingSettingClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final RingSettingActivity activity;

    public RingSettingClickListener(RingSettingActivity ringSettingActivity, int i) {
        this.mode = i;
        this.activity = ringSettingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        RingSettingActivity ringSettingActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = RingSettingActivity.defaultFlag;
                dialogInterface.dismiss();
                // The switch is forced back to false, so the request is not sent on this path.
                ringSettingActivity.setSwitchStateSilently(ringSettingActivity.mechanicalBellSwitch, false);
                return;
            default:
                int i4 = RingSettingActivity.defaultFlag;
                dialogInterface.dismiss();
                ringSettingActivity.setLoadingVisible(true);
                // Loading is shown before the request starts. The chime value is fixed at 2 here,
                // whatever the button index i is.
                DeviceManager.getInstance().setMechanicalChime(2, new SettingResultCallback(ringSettingActivity, 1));
                return;
        }
    }
}
