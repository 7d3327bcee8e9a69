package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

/**
 * Handles the buttons of the lock alarm screen's unsaved-changes dialog: type 0 saves the
 * reminder, and any other type leaves the screen.
 */
public final class LockAlarmDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final LockAlarmActivity activity;

    public LockAlarmDialogListener(LockAlarmActivity lockAlarmActivity, int i) {
        type = i;
        activity = lockAlarmActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                // The dialog is dismissed before saving or finishing so it does not stay attached
                // to a closing activity.
                dialogInterface.dismiss();
                activity.onSaveClicked();
                return;
            default:
                dialogInterface.dismiss();
                activity.finish();
                return;
        }
    }
}
