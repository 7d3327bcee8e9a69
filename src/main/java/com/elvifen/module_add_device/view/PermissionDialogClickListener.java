/*
 * Handles the buttons of the permission dialogs of AddSeriesTypeByServerActivity. Mode 0 requests
 * fine and coarse location again, with the result going to AddSeriesTypeCallback in mode 0. Any
 * other mode opens this app's page in the system settings.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.ResultCallback;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final AddSeriesTypeByServerActivity activity;

    public PermissionDialogClickListener(AddSeriesTypeByServerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                AddSeriesTypeByServerActivity activity = this.activity;
                ResultCallback callback = new AddSeriesTypeCallback(activity, 0);
                String permission = "android.permission.ACCESS_FINE_LOCATION";
                activity.subscribeAfterPermission(callback, permission, "android.permission.ACCESS_COARSE_LOCATION");
                return;

            }
            default:{
                dialog.dismiss();
                AddSeriesTypeByServerActivity activity = this.activity;
                // needRefreshOnResume is set before leaving for settings. Clearing shouldLoad
                // keeps AddSeriesTypeCallback.onError from showing the alert again.
                activity.needRefreshOnResume = true;
                if (activity.shouldLoad) {
                    activity.shouldLoad = false;
                }
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package: URI makes the details screen open for this app's own package.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
            }
        }
    }
}
