/*
 * Callback for LockAutoCorrectActivity, where type selects the request it answers. For type 0, a
 * successful start records the start time and schedules a repeating task on a fresh Timer. For
 * other types, the reply's "5010" object supplies a status, which goes to the activity's static
 * handleCalibrationResult. Only type 0 reacts to errors.
 */
package com.dormelin.weeye.view.activity.setting;

import java.util.Timer;

import org.json.JSONException;

import app.callback.device.TextCallback;
import app.json.SafeJsonObject;
import app.devicesetup.adapter.CommonHelper;

import com.elvifen.module_add_device.view.DeferredActionTask;

public final class LockCorrectCallback implements TextCallback {
    public final int type;
    public final LockAutoCorrectActivity activity;

    private void handleResult(int resultCode, String status) {
    }

    @Override
    public final void onSuccess(String result) {
        switch (this.type) {
            case 0:
                CommonHelper.sendConcat("startLockCorrect onSuccess = ", result, this.activity.className);
                // The start time is stored before the timer starts, so the repeating task can
                // measure elapsed time from it.
                this.activity.startTime = System.currentTimeMillis();
                this.activity.timer = new Timer();
                this.activity.countdownTask = new DeferredActionTask(this.activity, 14);
                // Poll the calibration state every 3 seconds
                this.activity.timer.schedule(this.activity.countdownTask, 0L, 3000L);
                return;
            default:
                // A null reply is ignored, and so is a reply without a "5010" key; text that fails
                // to parse is rethrown as an unchecked exception.
                if (result != null) {
                    try {
                        SafeJsonObject jsonObject = new SafeJsonObject(result, 0);
                        if (jsonObject.has("5010")) {
                            // Only the integer "status" field of the "5010" object is passed on.
                            LockAutoCorrectActivity.handleCalibrationResult(this.activity, jsonObject.optSafeJSONObject("5010").optInt("status"));
                            return;
                        }
                        return;
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                return;
        }
    }

    @Override
    public final void onError(int code, String message) {
        switch (this.type) {
            case 0:
                // Hiding the loading view before the toast means a failed start leaves no spinner
                // behind.
                this.activity.dismissLoading();
                this.activity.showToastMessage(message);
                return;
            default:
                return;
        }
    }

    public LockCorrectCallback(LockAutoCorrectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
