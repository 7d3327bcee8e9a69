/*
 * Dialog button listener for LockUnrecordedActivity, where the type fixed at construction decides
 * what a click does. Type 0 dismisses the dialog and then saves the configuration with true. Any
 * other type dismisses the dialog and closes the activity.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

public final class LockUnrecordedDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final LockUnrecordedActivity activity;

    public LockUnrecordedDialogListener(LockUnrecordedActivity lockUnrecordedActivity, int i) {
        type = i;
        activity = lockUnrecordedActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = type;
        LockUnrecordedActivity lockUnrecordedActivity = activity;
        switch (i2) {
            case 0:
                int i3 = LockUnrecordedActivity.DEFAULT_VALUE;
                lockUnrecordedActivity.getClass();
                dialogInterface.dismiss();
                // The dialog is dismissed before saveConfig runs, so the save happens with the
                // dialog already closed.
                lockUnrecordedActivity.saveConfig(true);
                return;
            default:
                int i4 = LockUnrecordedActivity.DEFAULT_VALUE;
                lockUnrecordedActivity.getClass();
                dialogInterface.dismiss();
                // Every nonzero type ends up here, so the screen is left without saving anything.
                lockUnrecordedActivity.finish();
                return;
        }
    }
}
