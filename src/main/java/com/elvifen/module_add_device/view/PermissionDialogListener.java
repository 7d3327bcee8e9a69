/*
 * Button handler for AddSeriesTypeActivity's permission dialog, with its action chosen by a type
 * fixed at construction. Type 0 marks the activity for a refresh on return and sends the user to
 * the app's system settings page. Any other type asks again for fine and coarse location
 * permission and hands the outcome to AddSeriesTypeListener code 3. Both close the dialog first.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {


    public final int type;
    public final AddSeriesTypeActivity activity;

    public PermissionDialogListener(AddSeriesTypeActivity addSeriesTypeActivity, int i) {
        this.type = i;
        this.activity = addSeriesTypeActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.type;
        AddSeriesTypeActivity addSeriesTypeActivity = this.activity;
        switch (i2) {
            case 0:
                dialog.dismiss();
                // Records the visit to settings: onResume asks for the permissions again
                // (resumeRefresh), and initialFlag is cleared, as PermissionDialogClickListener
                // clears shouldLoad.
                addSeriesTypeActivity.resumeRefresh = true;
                if (addSeriesTypeActivity.initialFlag) {
                    addSeriesTypeActivity.initialFlag = false;
                }
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package: URI opens the details screen for this app rather than a list of
                // apps.
                intent.setData(Uri.parse("package:" + addSeriesTypeActivity.getPackageName()));
                addSeriesTypeActivity.startActivity(intent);
                return;
            default:
                dialog.dismiss();
                HashMap seriesTypeMap = AddSeriesTypeActivity.typeRank;
                // Both location permissions are requested together in one call.
                addSeriesTypeActivity.subscribeAfterPermission(new AddSeriesTypeListener(addSeriesTypeActivity, 3), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                return;
        }
    }
}
