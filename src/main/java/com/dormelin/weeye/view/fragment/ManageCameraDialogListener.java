/*
 * Handles confirmation in a camera management dialog by calling the home view model, reached
 * through owner.target.target. Mode 0 dismisses and sends command 0 for the camera. Any other mode
 * picks by device type: type ID 16 is handled locally by dropping its cache, refreshing the list,
 * toasting success and posting a false result on the event bus. Otherwise command 1 goes to
 * devices matching isDeviceType23 and command 0 to the rest.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;

import app.device.CameraInfoUtils;
import app.devicesetup.adapter.CommonHelper;
import app.EventBus;
import app.util.CommonUtils2;

public final class ManageCameraDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ActionCallback owner;
    public final CameraInfo camera;

    public ManageCameraDialogListener(ActionCallback owner, CameraInfo camera, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.camera = camera;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0: {
                owner.getClass();
                dialogInterface.dismiss();
                ((HomeDeviceFragment) ((ActionCallback) owner.target).target).viewModel.sendDeviceCommand(0, camera);
                break;
            }
            default: {
                // owner.target must itself be an ActionCallback whose target is the
                // HomeDeviceFragment; any other shape throws ClassCastException.
                HomeDeviceFragment homeDeviceFragment = (HomeDeviceFragment) ((ActionCallback) owner.target).target;
                CameraInfo cameraInfo = camera;
                // Type 16 sends no device command and, unlike the other two branches, does not
                // dismiss the dialog here.
                if (cameraInfo.getDevTypeID() == 16) {
                    CommonUtils2.removeDeviceCache(cameraInfo);
                    homeDeviceFragment.viewModel.refreshDevices();
                    CommonUtils2.showToastRes(R.string.toast_operation_success);
                    CommonHelper.notifyResult(false, EventBus.getDefault());
                } else if (CameraInfoUtils.isDeviceType23(cameraInfo)) {
                    dialogInterface.dismiss();
                    homeDeviceFragment.viewModel.sendDeviceCommand(1, cameraInfo);
                } else {
                    dialogInterface.dismiss();
                    homeDeviceFragment.viewModel.sendDeviceCommand(0, cameraInfo);
                }
                break;
            }
        }
    }
}
