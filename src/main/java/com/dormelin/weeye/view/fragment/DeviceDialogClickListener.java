/*
 * Handles a dialog button press: it dismisses the dialog, then asks the HomeDeviceFragment's view
 * model to send command 0 for the stored CameraInfo. The fragment is reached from the
 * AiSummaryListCallback owner through two nested ActionCallback targets, so the owner must be
 * wired in that shape before any click.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import com.fenrofen.sdk.bean.CameraInfo;

public final class DeviceDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AiSummaryListCallback owner;
    public final CameraInfo cameraInfo;

    public DeviceDialogClickListener(AiSummaryListCallback owner, CameraInfo cameraInfo, int type) {
        this.type = type;
        this.owner = owner;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A type other than 0 or 1 runs the empty default and falls through into the case 1
        // branch.
        switch (this.type) {
            default: {
            }
            case 1: {
                AiSummaryListCallback callback = this.owner;
                CameraInfo info = this.cameraInfo;
                // getClass() throws NullPointerException for a null owner before the dialog is
                // touched.
                callback.getClass();
                // Dismissal comes before the cast chain, so the dialog closes even if a cast below
                // throws.
                dialog.dismiss();
                // The fragment is reached through two nested ActionCallback targets; any other
                // chain shape throws ClassCastException.
                HomeDeviceFragment fragment = (HomeDeviceFragment) ((ActionCallback) ((ActionCallback) callback.target).target).target;
                fragment.viewModel.sendDeviceCommand(0, info);
                return;
            }
            case 0: {
                AiSummaryListCallback callback = this.owner;
                CameraInfo info = this.cameraInfo;
                callback.getClass();
                dialog.dismiss();
                HomeDeviceFragment fragment = (HomeDeviceFragment) ((ActionCallback) ((ActionCallback) callback.target).target).target;
                fragment.viewModel.sendDeviceCommand(0, info);
                return;
            }
        }
    }

}
