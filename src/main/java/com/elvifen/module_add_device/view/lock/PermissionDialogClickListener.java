/*
 * Handles the buttons of permission dialogs on the fingerprint collect prepare screen. Mode 0
 * dismisses the dialog, clears firstLaunch and opens this app's system details settings page,
 * where permissions can be granted by hand. Any other mode dismisses the dialog and requests fine
 * and coarse location, handing ActivityCallback of kind 3 to subscribeAfterPermission.
 */
package com.elvifen.module_add_device.view.lock;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限弹窗
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final FingerprintCollectPrepareActivity activity;

    public PermissionDialogClickListener(FingerprintCollectPrepareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        FingerprintCollectPrepareActivity activity = this.activity;
        switch (mode) {
            case 0:
                dialog.dismiss();
                int i = FingerprintCollectPrepareActivity.MODE_NONE;
                if (activity.firstLaunch) {
                    // Clearing the flag marks that the user has already been sent away once, so
                    // first launch handling is not repeated.
                    activity.firstLaunch = false;
                }
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package scheme URI points the settings screen at this app's own entry.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
                break;
            default:
                dialog.dismiss();
                int i1 = FingerprintCollectPrepareActivity.MODE_NONE;
                // Both location permissions are requested together in one call.
                String[] permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                activity.subscribeAfterPermission(new ActivityCallback(activity, 3), permission);
        }
    }
}
