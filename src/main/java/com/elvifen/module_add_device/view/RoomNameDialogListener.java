/*
 * Handles dialog buttons for AddDeviceSetRoomActivity. Mode 0 dismisses the dialog and goes back
 * home. Any other mode reads a name from the activity's dialog, checks it and asks DeviceManager
 * to rename the camera held in the dialog's volumeView.
 */
package com.elvifen.module_add_device.view;

import android.content.DialogInterface;
import android.widget.EditText;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;

import app.callback11.DeviceManager;

import app.handler2.TaskDispatcher;

import app.util.CommonUtils;
import app.util.NameValidator;

public final class RoomNameDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AddDeviceSetRoomActivity activity;

    public RoomNameDialogListener(AddDeviceSetRoomActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (this.mode) {
            case 0:
                di.dismiss();
                this.activity.goBackHome();
                return;
            default:
                {
                    AddDeviceSetRoomActivity activity = this.activity;
                    SpeechVolumeDialog dialog = activity.dialog;
                    // volumeView is cast to CameraInfo, so it must hold the camera being named.
                    BaseDeviceInfo deviceInfo = (CameraInfo) dialog.volumeView;
                    EditText etMessage = (EditText) dialog.findViewById(R.id.message);
                    String roomName;
                    // If the dialog has no message field the name is null and gets the same toast
                    // as an empty name.
                    if (etMessage != null) {
                        roomName = androidx.core.provider.OooO0o_2.OooO(etMessage);
                    } else {
                        roomName = null;
                    }
                    // Both failures, empty and badly formatted, only show a toast and leave the
                    // dialog open, because di.dismiss() runs on the valid path alone.
                    if (roomName != null && roomName.length() != 0) {
                        if (NameValidator.isInvalidFormat(roomName)) {
                            activity.showToastMessage(activity.getString(R.string.toast_name_format_error));
                        } else {
                            di.dismiss();
                            activity.showLoadingDialog(activity.getString(R.string.toast_wait), true);
                            // With no network the loading dialog is removed at once, but the
                            // update request is still sent. Its result goes to TaskDispatcher
                            // (code 8) along with the activity and the new name.
                            if (!CommonUtils.isNetworkConnected(activity)) {
                                activity.dismissLoading();
                            }
                            DeviceManager.getInstance()
                                    .updateDeviceName(deviceInfo.getDeviceID(), activity.deviceTypeId, roomName,
                                    new TaskDispatcher(8, activity, roomName, false));
                        }
                    } else {
                        activity.showToastMessage(activity.getString(R.string.toast_alias_null));
                    }
                    return;
                }
        }
    }
}
