package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

/**
 * The action of {@code SettingDialogClickListener} (src/main/java) that no file of the program
 * constructs: 2, CalibrateActivity's calibration start (the screen exists nowhere); kept here,
 * outside the build. Same fields and action switch as the class in src/main/java.
 */
public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object target;

    public SettingDialogClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 2:
                CalibrateActivity this_3 = (CalibrateActivity) this.target;
                int i8 = CalibrateActivity.STATE_IDLE;
                // The loading view is shown before calibration starts, and the dialog is dismissed
                // only afterwards.
                this_3.setLoadingVisible(true);
                this_3.calibrator.start();
                dialogInterface.dismiss();
                return;
        }
    }
}
