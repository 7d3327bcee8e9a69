package com.elvifen.module_add_device.view.lock;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Button of the palm vein prepare screen's Bluetooth permission alert (PalmVeinPrepareCallback
 * stage 2). Mode 0, the only one used, sends the user to this app's system settings page, as
 * PermissionDialogClickListener mode 0 does for the fingerprint prepare screen.
 */
public final class AiProjectClickListener implements DialogInterface.OnClickListener {

    public final PalmVeinCollectPrepareActivity activity;

    public AiProjectClickListener(PalmVeinCollectPrepareActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PalmVeinCollectPrepareActivity activity = this.activity;
        dialog.dismiss();
        // Clearing permissionChecked here marks that the user has been sent to settings, so the
        // alert is not shown again.
        if (activity.permissionChecked) {
            activity.permissionChecked = false;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
