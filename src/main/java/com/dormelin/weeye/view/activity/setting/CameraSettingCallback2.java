/*
 * Handles text results from requests made by the camera settings screen, with the mode given at
 * construction choosing what to do. Mode 0 records the AI service state and picks which screen the
 * remaining-grain item opens. Mode 1 shows the lock password after decrypting it. Any other mode
 * reloads the device parameters on success. Results are written straight into fields of the owning
 * activity, so its presenter, lock info and remainGrainItem must be set before the callback fires.
 */
package com.dormelin.weeye.view.activity.setting;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;

import app.callback.device.TextCallback;
import app.core.GsonUtil;
import app.core.TripleDesCipher;
import app.json.SafeJsonObject;
import app.device.FileLogger;
import app.util.ToastLogUploader;

import org.json.JSONException;
import org.json.JSONObject;

public final class CameraSettingCallback2 implements TextCallback {

    public final int mode;
    public final CameraSettingNewActivity activity;

    public CameraSettingCallback2(CameraSettingNewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        switch (this.mode) {
            case 0: {
                // On error, mode 0 only marks the AI service as failed (state 2) and leaves the
                // loading view alone; every other mode dismisses loading and toasts the message.
                activity.aiServiceState = 2;
                break;
            }
            case 1: {
                activity.dismissLoading();
                ToastLogUploader.getInstance().sendToastMessage(0, errorMessage);
                break;
            }
            default: {
                activity.dismissLoading();
                ToastLogUploader.getInstance().sendToastMessage(0, errorMessage);
                break;
            }
        }
    }

    @Override
    public final void onSuccess(String response) {
        switch (this.mode) {
            case 0: {
                int packageAiType = 0;
                // State 1 is set before parsing, so a response that fails to parse still counts as
                // a successful query; only onError sets state 2.
                activity.aiServiceState = 1;
                try {
                    JSONObject jsonObject = new SafeJsonObject(response, 0);
                    if (jsonObject.has("result")) {
                        AiAnalyzeProjectBean projectBean = (AiAnalyzeProjectBean) GsonUtil.fromJson(AiAnalyzeProjectBean.class, jsonObject.optString("result"));
                        if (projectBean != null && !TextUtils.isEmpty(projectBean.getPackageAiType())) {
                            // packageAiType stays 0 when the result key is missing, the bean is
                            // null or its type is empty. A value such as "abc" throws
                            // NumberFormatException, which the catch below logs, so it also stays
                            // 0.
                            packageAiType = Integer.parseInt(projectBean.getPackageAiType());
                        }
                    }
                } catch (Exception ex) {
                    FileLogger.logError(activity.className, ex.getMessage());
                }
                // Any positive type, e.g. "2", routes the item to RemainGrainDetectActivity; 0 or
                // a negative value routes it to the info screen.
                if (packageAiType > 0) {
                    activity.remainGrainItem.setCls(RemainGrainDetectActivity.class);
                } else {
                    activity.remainGrainItem.setCls(RemainGrainDetectInfoActivity.class);
                }
                break;
            }
            case 1: {
                activity.dismissLoading();
                try {
                    SafeJsonObject jsonObject = new SafeJsonObject(response, 0);
                    if (!jsonObject.has("5051")) {
                        // Loading was already dismissed, so a response without key 5051 simply
                        // ends with no dialog.
                        break;
                    }
                    JSONObject resultObject = jsonObject.optSafeJSONObject("5051");
                    // Decryption and dialog errors are caught here and logged on their own, apart
                    // from the JSON errors caught by the outer block.
                    try {
                        // the password arrives encrypted with the camera's key
                        String decryptedPassword = TripleDesCipher.decryptWithKey(activity.presenter.lockControlInfo.getKey(), resultObject.optString("password"));
                        CameraSettingNewActivity.showLockPasswordDialog(activity, activity.presenter.lockControlInfo, decryptedPassword);
                    } catch (Exception e) {
                        FileLogger.logError(activity.className, e.getMessage());
                    }
                } catch (JSONException jsonException) {
                    FileLogger.logError(activity.className, jsonException.getMessage());
                }
                break;
            }
            default: {
                activity.dismissLoading();
                // A successful write in the default mode is followed by a fresh read of the device
                // parameters through the presenter.
                activity.presenter.getDeviceParams();
                break;
            }
        }
    }
}
