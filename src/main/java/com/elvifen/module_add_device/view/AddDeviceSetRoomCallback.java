/*
 * Handles the reply to a lock-control request made from the room-setting screen. A failure hides
 * the loading indicator and shows the message. A success also hides it and then picks one of three
 * next steps. Calibration status is checked before the admin flag, so a lock that still needs
 * calibration goes to the calibration screen whatever its admin value.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;

import com.fenrofen.sdk.bean.LockControlInfo;

import app.callback.device.LockControlCallback;
import app.util.CommonUtils3;

public final class AddDeviceSetRoomCallback
        implements LockControlCallback {

    public final AddDeviceSetRoomActivity activity;

    public AddDeviceSetRoomCallback(AddDeviceSetRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int code, String message) {
        AddDeviceSetRoomActivity activity = this.activity;
        activity.dismissLoading();
        activity.showToastMessage(message);
    }

    @Override
    public final void onLockControl(LockControlInfo info) {
        AddDeviceSetRoomActivity activity = this.activity;
        activity.dismissLoading();
        // A null result leaves the user on this screen, with the loading indicator already gone.
        if (info == null) return;
        // Device requires calibration before use
        if (info.getCalibration().getStatus() == 0) {
            Bundle extras = new Bundle();
            extras.putBoolean("from_add_lock", true);
            extras.putString("key", info.getKey());
            extras.putInt("type", 1);
            extras.putInt("id", info.getAdminId());
            extras.putSerializable("cameraInfo", activity.cameraInfo);
            CommonUtils3.navigateWithBundle(extras, "/app/activity/setting/LockAutoCorrectActivity");
            // Only this branch finishes the activity after navigating; the add-user branch below
            // leaves it open.
            activity.finish();
            return;
        }
        // An admin value of 1 goes to the device main screen. Any other value opens the add-user
        // screen with the lock key, admin id and camera info.
        if (info.getAdmin() == 1) {
            activity.goToDeviceMain();
            return;
        } else {
            Bundle extras = new Bundle();
            extras.putString("key", info.getKey());
            extras.putInt("type", 1);
            extras.putInt("id", info.getAdminId());
            extras.putSerializable("cameraInfo", activity.cameraInfo);
            CommonUtils3.navigateWithBundle(extras, "/app/activity/setting/LockAddUserActivity");
        }
    }
}
