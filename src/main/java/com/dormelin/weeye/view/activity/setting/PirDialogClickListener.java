/*
 * Handles a button press in a PirActivity dialog, with the mode set at construction choosing the
 * action; every mode dismisses the dialog first. Modes 0 and 1 set the pet alarm switch or the PIR
 * switch back on through setSwitchStateSilently. Mode 2 and any other mode show loading and send a
 * value of 0 to the device.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;

import android.content.DialogInterface;

import app.dispatch6.DeviceSettingsFragment;
import app.dispatch6.HandlerMessageCallback2;

public final class PirDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PirActivity activity;

    public PirDialogClickListener(PirActivity pirActivity, int i) {
        mode = i;
        this.activity = pirActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                int i2 = PirActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                PirActivity pirActivity = activity;
                // The switch is set to true rather than toggled, so repeated presses leave it on.
                pirActivity.setSwitchStateSilently(pirActivity.switch_pet_alarm, true);
                return;
            case 1:
                int i3 = PirActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                PirActivity pirActivity2 = activity;
                pirActivity2.setSwitchStateSilently(pirActivity2.switchPir, true);
                return;
            case 2:
                int i4 = PirActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                PirActivity pirActivity3 = activity;
                // Loading is shown before presenter.setPirDetEnable(0) is called; the switch
                // itself is not changed on this path.
                pirActivity3.setLoadingVisible(true);
                pirActivity3.presenter.setPirDetEnable(0);
                return;
            default:
                int i5 = PirActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                PirActivity pirActivity4 = activity;
                pirActivity4.setLoadingVisible(true);
                DeviceSettingsFragment deviceSettingsFragment = pirActivity4.presenter;
                // Calling getClass() on the presenter throws NullPointerException here if it is
                // null, before any request is sent.
                deviceSettingsFragment.getClass();
                // Any other mode (OK on "turn pet detection off") writes the pet alarm value 0, as
                // DetectionDialogClickListener's twin does; the callback handles the result.
                DeviceManager.getInstance().setFlightLinkSirenEnable4(0, new DetectionSingleCallback(deviceSettingsFragment, 0));
                return;
        }
    }
}
