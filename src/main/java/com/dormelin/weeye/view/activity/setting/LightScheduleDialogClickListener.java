/*
 * Closes a LightScheduleActivity dialog and then acts on the button: type 0 saves the schedule,
 * and any other type finishes the activity without saving.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

public final class LightScheduleDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final LightScheduleActivity activity;

    public LightScheduleDialogClickListener(LightScheduleActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        LightScheduleActivity lightScheduleActivity = this.activity;
        switch (i2) {
            case 0:
                int i3 = LightScheduleActivity.DEFAULT_VALUE;
                lightScheduleActivity.getClass();
                // Dismissing first means the dialog is closed whatever saveSchedule then does.
                dialogInterface.dismiss();
                lightScheduleActivity.saveSchedule();
                return;
            default:
                int i4 = LightScheduleActivity.DEFAULT_VALUE;
                lightScheduleActivity.getClass();
                dialogInterface.dismiss();
                // This path never calls saveSchedule, so unsaved schedule changes are dropped when
                // the screen closes.
                lightScheduleActivity.finish();
                return;
        }
    }
}
