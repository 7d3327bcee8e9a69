/*
 * Handles a dialog button by closing the dialog first and then calling the fragment's
 * openAppSettings, so the dialog is gone before the next screen opens.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

public final class HomeDeviceDismissListener implements DialogInterface.OnClickListener {
    public final HomeDeviceFragment fragment;

    public HomeDeviceDismissListener(HomeDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.openAppSettings();
    }
}
