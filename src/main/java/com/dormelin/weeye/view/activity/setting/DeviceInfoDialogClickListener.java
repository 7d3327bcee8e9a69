/*
 * Handles the buttons of dialogs shown by DeviceInfoActivity. Type 0 clears the permission-dialog
 * flag and opens the system app details page. Other types request fine and coarse location
 * permission, with a DeviceBleCallback of type 1 handling the outcome.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DeviceInfoDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DeviceInfoActivity activity;

    public DeviceInfoDialogClickListener(DeviceInfoActivity deviceInfoActivity, int i) {
        this.type = i;
        this.activity = deviceInfoActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {

            case 0:
                dialogInterface.dismiss();
                // Clearing the flag stops DeviceBleCallback type 0 from showing this dialog again
                // on the next denial.
                if (this.activity.shouldShowPermissionDialog) {
                    this.activity.shouldShowPermissionDialog = false;
                }
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

                intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                this.activity.startActivity(intent);
                break;
            default:
                dialogInterface.dismiss();
                this.activity.subscribeAfterPermission(new DeviceBleCallback(this.activity, 1), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                break;
        }

    }

}
