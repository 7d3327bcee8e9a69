package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;

/**
 * Button listener of HuntingPlayActivity's dialogs. Kind 1 is the OK button of the "grant the
 * permissions" tip: it closes the dialog and opens the app's system settings page.
 */
public final class HuntingPlayDialogListener implements DialogInterface.OnClickListener {
    public final HuntingPlayActivity activity;
    public final int kind;

    public HuntingPlayDialogListener(HuntingPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 1) {
            activity.openAppSettings();
        }
    }
}
