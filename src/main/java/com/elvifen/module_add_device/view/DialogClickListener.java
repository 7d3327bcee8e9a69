/*
 * Handles the two buttons of the no-device-found dialog. Selector 0 restarts the camera search
 * with a new DeviceSearchCallback; any other selector closes the dialog and finishes the activity.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

import app.devicecontrol.ConnectHelper;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final DeviceSearchCallback owner;

    public DialogClickListener(DeviceSearchCallback deviceSearchCallback, int i) {
        this.which = i;
        this.owner = deviceSearchCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The switch tests the stored field, not the which argument that Android passes, so the
        // action depends on which listener instance was attached to the button.
        switch (this.which) {
            case 0:
                ConnectDeviceActivity activity = this.owner.activity;
                // Replacing activity.scanner means later calls reach the new ConnectHelper.
                // Pairing starts before the dialog is dismissed.
                activity.scanner = new ConnectHelper(null, null, 0, new DeviceSearchCallback(activity));
                activity.scanner.startPairing(93);
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                this.owner.activity.finish();
                return;
        }
    }
}
