package com.dormelin.weeye.view.fragment;

import android.content.DialogInterface;

import com.fenrofen.sdk.bean.CameraInfo;

import app.device.PreferenceStore;
import app.util.ChoiceDialogListener;

/**
 * Cancel button of the home list's frequent-alarm dialog for one waiting camera: the camera's alarm
 * status is left as it is (the confirm, HomeDeviceCameraCallback, sends it), and both frequent-alarm
 * caches are blanked so the dialog is not shown again for the same data.
 */
public final class FrequentAlarmCancelAction implements ChoiceDialogListener {
    public final HomeDeviceFragment fragment;
    public final CameraInfo camera;

    public FrequentAlarmCancelAction(HomeDeviceFragment fragment, CameraInfo camera) {
        this.fragment = fragment;
        this.camera = camera;
    }

    @Override
    public final void onChoice(DialogInterface dialog, String... values) {
        PreferenceStore.putString("SN_ALARM_FREQUENTLY_CAMERA_DATA", "");
        PreferenceStore.putString("SN_ALARM_FREQUENTLY_DATA", "");
        dialog.dismiss();
    }
}
