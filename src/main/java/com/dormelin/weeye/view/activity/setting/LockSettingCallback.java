/*
 * Receives the text results of LockSettingActivity's requests and acts on them according to the
 * mode passed in. Mode 0 reads a lock state from the JSON response and writes it into the
 * activity's lockedStatus and tv_locked_status. Any other mode treats success as a completed
 * setting, showing a success toast and dismissing loading. Both modes show the error message on
 * failure, and only the non-zero modes also dismiss loading.
 */
package com.dormelin.weeye.view.activity.setting;

import com.velrizo.smarteye.R;

import org.json.JSONException;

import app.callback.device.TextCallback;
import app.json.SafeJsonObject;

/**
 * Callback for LockSettingActivity.
 * Error: show the error message (mode 1 also dismisses loading).
 * Success, mode 0: parse lock status from JSON and update the status text.
 * Success, other: show success toast and dismiss loading.
 */
public final class LockSettingCallback implements TextCallback {
    public final int mode;
    public final LockSettingActivity activity;

    public LockSettingCallback(LockSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        switch (mode) {
            case 0:
                activity.showToastMessage(errorMessage);
                break;
            default:
                activity.dismissLoading();
                activity.showToastMessage(errorMessage);
                break;
        }
    }

    @Override
    public final void onSuccess(String json) {
        switch (mode) {
            case 0:
                // A null response is ignored, which leaves lockedStatus and the status text
                // unchanged.
                if (json != null) {
                    try {
                        SafeJsonObject safeJsonObject = new SafeJsonObject(json, 0);
                        // Only a response that contains the key "5000" updates state. The "mode"
                        // value of that nested object is stored in lockedStatus before the text is
                        // chosen.
                        if (safeJsonObject.has("5000")) {
                            activity.lockedStatus = safeJsonObject.optSafeJSONObject("5000").optInt("mode");
                            int i = activity.lockedStatus;
                            String statusText;
                            // Only the value 3 shows opened. Every other value shows closed, for
                            // example 0 or 1.
                            if (i == 3) {
                                statusText = activity.getString(R.string.com_opened);
                            } else {
                                statusText = activity.getString(R.string.com_closed);
                            }
                            activity.tv_locked_status.setText(statusText);
                        }
                    } catch (JSONException e) {
                        // A parse failure is rethrown unchecked, so it propagates out of onSuccess
                        // instead of being silently skipped.
                        throw new RuntimeException(e);
                    }
                }
                break;
            default:
                activity.showToast(R.string.toast_set_success);
                activity.dismissLoading();
                break;
        }
    }
}
