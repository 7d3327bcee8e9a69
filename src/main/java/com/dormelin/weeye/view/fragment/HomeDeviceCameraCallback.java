/*
 * Acts on one captured camera. As a camera info callback it copies the extra field of a fetched
 * camera into the held one. As a dialog choice listener it submits the alarm status for that
 * camera, resets two cached frequent-alarm strings and closes the dialog. Both mode branches of
 * onCameraInfo behave the same.
 */
package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import com.elvifen.module_add_device.view.DeviceSettingCallback;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import app.device.PreferenceStore;
import app.util.ChoiceDialogListener;

public final class HomeDeviceCameraCallback implements ChoiceDialogListener, CameraInfoCallback {
    public final int mode;
    public final CameraInfo camera;

    public HomeDeviceCameraCallback(int mode, CameraInfo camera) {
        this.mode = mode;
        this.camera = camera;
    }

    @Override
    public final void onCameraInfo(CameraInfo cameraInfo) {
        switch (mode) {
            case 1: {
                // A null result leaves the held camera unchanged, and only extra is copied; every
                // other field keeps its old value.
                if (cameraInfo != null) {
                    String extra = cameraInfo.getExtra();
                    camera.setExtra(extra);
                }
                break;
            }
            default: {
                if (cameraInfo != null) {
                    String extra = cameraInfo.getExtra();
                    camera.setExtra(extra);
                }
                break;
            }
        }
    }

    /**
     * Sends the single camera in the notify update's device list, then blanks both frequent-alarm
     * caches so they are rebuilt from the updated data.
     */
    public final void onChoice(DialogInterface dialog, String[] selectedItems) {
        ArrayList cameraList = new ArrayList();
        cameraList.add(camera);
        DeviceManager.getInstance().setAlarmStatus(cameraList, new DeviceSettingCallback(7));
        PreferenceStore.putString("SN_ALARM_FREQUENTLY_CAMERA_DATA", "");
        PreferenceStore.putString("SN_ALARM_FREQUENTLY_DATA", "");
        dialog.dismiss();
    }

    /**
     * The fragment is not stored; this constructor only fixes mode 0, which takes onCameraInfo's
     * default branch.
     */
    public HomeDeviceCameraCallback(HomeDeviceFragment fragment, CameraInfo camera) {
        this.mode = 0;
        this.camera = camera;
    }
}
