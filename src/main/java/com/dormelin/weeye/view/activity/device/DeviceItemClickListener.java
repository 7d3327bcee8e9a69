/*
 * Answers buttons of HuntingPlayActivity dialogs, with the mode picking the action: open the
 * system location settings, confirm through the activity, or open the version screen with the
 * camera info.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.fenrofen.device.hunting.view.HuntVersionActivity;

public final class DeviceItemClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HuntingPlayActivity activity;

    public DeviceItemClickListener(HuntingPlayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                // The dialog is dismissed first, and the result then returns with request code 32.
                activity.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 32);
                break;
            case 1:
                // Unlike the other two branches, this one does not dismiss the dialog itself.
                activity.onDialogConfirmed();
                break;
            default:
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", activity.deviceController.cameraInfo);
                activity.startActivityWithBundle(HuntVersionActivity.class, bundle);
                break;
        }
    }

}
