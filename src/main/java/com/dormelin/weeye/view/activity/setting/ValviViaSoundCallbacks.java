/*
 * Serves as the file, permission and string callback for voice-mail recording in
 * ValviViaSoundActivity. Granting the permission attaches the record button's long-click and touch
 * listeners. A delivered file is converted from its wav path to a pcm path through the activity's
 * sessionDevice, and onSuccess uploads the file at mediaPath through DeviceManager. onName sends
 * message 1012 to uiHandler, and onFailure does nothing.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.CameraInfo;

import java.io.File;
import java.util.ArrayList;

import app.callback13.StringCallback;
import app.callback.device.FileCallback;
import permission.PermissionCallback;
import app.callback11.DeviceManager;
import app.device.CameraInfoUtils;

public final class ValviViaSoundCallbacks implements FileCallback, PermissionCallback, StringCallback {
    public final ValviViaSoundActivity activity;

    public ValviViaSoundCallbacks(ValviViaSoundActivity valviViaSoundActivity) {
        this.activity = valviViaSoundActivity;
    }

    @Override
    public void onName(String str) {
        this.activity.uiHandler.sendEmptyMessage(1012);
    }

    @Override
    public void onFailure(int i, String str) {
    }

    @Override
    public void onPermissionDenied() {
        this.activity.showToast(R.string.toast_need_permission);
    }

    @Override
    public void onPermissionGranted() {
        ValviViaSoundActivity valviViaSoundActivity = this.activity;
        // Both listeners are created with mode 2 and set on recordButton once permission is
        // granted.
        valviViaSoundActivity.recordButton.setOnLongClickListener(new VoiceMailLongClickListener(valviViaSoundActivity, 2));
        valviViaSoundActivity.recordButton.setOnTouchListener(new VoiceMailTouchListener(valviViaSoundActivity, 2));
    }

    @Override
    public void onFile(File file) {
        String path = file.getPath();
        // replace swaps every "wav" in the whole path, not only the extension; for example,
        // /rec/wavs/a.wav becomes /rec/pcms/a.pcm.
        String replace = path.replace("wav", "pcm");
        ValviViaSoundActivity valviViaSoundActivity = this.activity;
        valviViaSoundActivity.sessionDevice.convertToPcm(path, replace, new SettingCallback(valviViaSoundActivity, file, 12));
    }

    @Override
    public void onSuccess(String str) {
        final ValviViaSoundActivity valviViaSoundActivity = this.activity;
        final File file = new File(valviViaSoundActivity.mediaPath);
        final ArrayList arrayList = new ArrayList<>();
        arrayList.add(file);
        if (file.exists()) {
            // An empty recordDir falls back to "voiceMailName" and is written back to the
            // activity, so later uploads reuse it.
            if (TextUtils.isEmpty(valviViaSoundActivity.recordDir)) {
                valviViaSoundActivity.recordDir = "voiceMailName";
            }
            final DeviceManager deviceManager = DeviceManager.getInstance();
            // A null cameraInfo gives a null device ID and upload flag 0; the flag is 1 only when
            // CameraInfoUtils.hasLasOrPet is true for the camera.
            final String deviceID = valviViaSoundActivity.cameraInfo != null ? valviViaSoundActivity.cameraInfo.getDeviceID() : null;
            final String str2 = valviViaSoundActivity.recordDir;
            final CameraInfo cameraInfo = valviViaSoundActivity.cameraInfo;
            // The list holds only the one media file, and VoiceMailUploadCallback2 receives the
            // upload result.
            deviceManager.uploadVoiceMail(cameraInfo != null && CameraInfoUtils.hasLasOrPet(cameraInfo) ? 1 : 0, deviceID, str2, arrayList, new VoiceMailUploadCallback2(valviViaSoundActivity));
            return;
        }
        // A missing media file reports the same failure message 1012 as onName.
        valviViaSoundActivity.uiHandler.sendEmptyMessage(1012);
    }
}
