/*
 * Handles the text reply of a camera request in one of two ways, chosen by mode. Mode 0 reads the
 * admin password out of the reply and shows it in a dialog. Any other mode, on success, just asks
 * the activity's cameraSettingModel to fetch the device parameters again. Both paths first dismiss
 * the activity's loading indicator, and both show the error message as a toast on failure.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.FileLogger;


import org.json.JSONException;
import org.json.JSONObject;

import app.callback.device.TextCallback;
import app.core.TripleDesCipher;
import app.json.SafeJsonObject;
import app.util.ToastLogUploader;

public final class CameraSettingCallback3 implements TextCallback {

    private final int mode;
    private final CameraSettingActivity activity;

    public CameraSettingCallback3(CameraSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message) {
        // Non-zero modes also write the error code to the log before the toast, while mode 0 only
        // shows the toast.
        if (mode != 0) {
            activity.dismissLoading();
            FileLogger.logError("wwk", "onError errorCode = " + code);
            ToastLogUploader.getInstance().sendToastMessage(0, message);
            return;
        }
        activity.dismissLoading();
        ToastLogUploader.getInstance().sendToastMessage(0, message);
    }

    @Override
    public final void onSuccess(String response) {
        if (mode != 0) {
            activity.dismissLoading();
            // The reply body is not parsed in this path; a success only triggers a fresh
            // getDeviceParams call.
            activity.cameraSettingModel.getDeviceParams();
            return;
        }
        CameraSettingActivity activity = this.activity;
        activity.dismissLoading();
        try {
            SafeJsonObject info = new SafeJsonObject(response, 0);
            // A reply without the "5051" key ends here, with no dialog, no toast and no log entry.
            if (!info.has("5051")) {
                return;
            } else {
                JSONObject dataObj = info.optSafeJSONObject("5051");
                try {
                    // The password field is decrypted with the camera's own key before it is
                    // shown. A failure to decrypt, or a malformed JSON response, is logged and no
                    // dialog is shown.
                    String password = TripleDesCipher.decryptWithKey(activity.cameraSettingModel.lockControlInfo.getKey(), dataObj.optString("password"));
                    CameraSettingActivity.showAdminPasswordDialog(activity, activity.cameraSettingModel.lockControlInfo, password);
                } catch (Exception e) {
                    FileLogger.logError("wwk", "admin password error = " + e);
                }
            }
        } catch (JSONException e2) {
            // This catch covers a response that is not valid JSON at all, which is logged the same
            // way as a decrypt failure.
            FileLogger.logError("wwk", "admin password error = " + e2);
        }
    }
}
