/*
 * Handles the buttons of a dialog on the device home screen. Mode 0 sets fromWifiSettings, closes
 * the dialog and opens the system location source settings with request code 32, so the result
 * returns to the fragment. Any other mode calls openAppSettings without dismissing.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;

public final class HomeDeviceLocationDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HomeDeviceFragment fragment;

    public HomeDeviceLocationDialogListener(HomeDeviceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                fragment.fromWifiSettings = true;
                dialogInterface.dismiss();
                fragment.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 32);
                break;
            }
            default: {
                fragment.openAppSettings();
                break;
            }
        }
    }
}
