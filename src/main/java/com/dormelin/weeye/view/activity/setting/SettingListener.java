package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

/**
 * Buttons of the settings screen's confirm dialogs. Kind 0 confirms deleting the device (the
 * delete dialog's OK), kind 2 confirms resetting it (the reset dialog's OK); kind 1 only closes the
 * dialog.
 */
public final class SettingListener implements DialogInterface.OnClickListener {
    public final CameraSettingNewActivity activity;
    public final int kind;

    public SettingListener(CameraSettingNewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        switch (kind) {
            case 0:
                activity.presenter.deleteDevice();
                return;
            case 2:
                activity.presenter.resetDevice();
                return;
            default:
                return;
        }
    }
}
