/*
 * Closes the BLE device-search screen from a dialog button: for any type, the click dismisses the
 * dialog and then finishes the activity.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;

import com.fenrofen.base.base.activity.BaseActivity;

public final class BleSearchExitListener
        implements DialogInterface.OnClickListener {

    public final int         type;
    public final BleSearchDeviceActivity activity;

    public BleSearchExitListener(BleSearchDeviceActivity activity, int type) {
        this.type     = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity activity = this.activity;
        switch (type) {
            case 0:
                // The which argument is not read, so every button routed here has the same effect.
                dialog.dismiss();
                activity.finish();
                break;
            default:
                dialog.dismiss();
                activity.finish();
                break;
        }
    }
}
