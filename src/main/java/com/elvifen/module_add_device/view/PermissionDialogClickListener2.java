/*
 * Handles a dialog button for the BLE search screen by the type fixed at construction. Type 0
 * finishes the activity, 1 dismisses the dialog and requests location permissions, and any other
 * type dismisses it and opens this app's system details page.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PermissionDialogClickListener2 implements DialogInterface.OnClickListener {
    public final int type;
    public final BleSearchDeviceActivity activity;

    public PermissionDialogClickListener2(BleSearchDeviceActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        BleSearchDeviceActivity bleSearchDeviceActivity = this.activity;
        int i3 = BleSearchDeviceActivity.DEFAULT_FLAG;
        switch (i2) {
            case 0:
                bleSearchDeviceActivity.finish();
                return;
            case 1:
                dialogInterface.dismiss();
                // Both fine and coarse location are requested, and the result goes to a
                // BleSearchCallback of type 0: success continues with permissionGranted, and
                // denial finishes the activity.
                bleSearchDeviceActivity.subscribeAfterPermission(new BleSearchCallback(bleSearchDeviceActivity, 0), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                return;
            default:
                dialogInterface.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                bleSearchDeviceActivity.getClass();
                // The package: URI points the settings screen at this app's own package.
                intent.setData(Uri.parse("package:" + bleSearchDeviceActivity.getPackageName()));
                bleSearchDeviceActivity.startActivity(intent);
                return;
        }
    }
}
