/*
 * Handles a click in a camera dialog. It closes the dialog, then passes the clicked button index
 * and the camera to the home device fragment's view model as an IoT command. The fragment is
 * reached through two levels of the callback's target field.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import com.fenrofen.sdk.bean.CameraInfo;

public final class CameraDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final ActionCallback callback;
    public final CameraInfo cameraInfo;

    public CameraDialogClickListener(ActionCallback callback, CameraInfo cameraInfo, int state) {
        this.kind = state;
        this.callback = callback;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches do the same thing, so kind does not change the outcome.
        switch (kind) {
            case 0:
                dialog.dismiss();
                ((HomeDeviceFragment) ((ActionCallback) callback.target).target).viewModel.sendIotCommand(which, cameraInfo);
                return;
            default:
                dialog.dismiss();
                ((HomeDeviceFragment) ((ActionCallback) callback.target).target).viewModel.sendIotCommand(which, cameraInfo);
                return;
        }
    }
}
