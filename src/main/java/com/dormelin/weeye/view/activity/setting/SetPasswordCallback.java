/*
 * Callback for setting a device video password, used in two stages. The StringCallback onSuccess
 * logs and hands the kept password to SetPasswordActivity.submitPassword. onName checks the
 * response code, and for -18 it reports a wrong password and posts message 4097 to the activity's
 * handler. The ResultCallback onSuccess saves the password to preferences and
 * AppUtils.saveCloudPwdSn, posts an EmptyStateB event and finishes the screen. Both error paths
 * show a failure toast.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.AppUtils;

import android.os.Message;

import com.velrizo.smarteye.R;

import org.json.JSONException;

import app.callback.device.ResultCallback;
import app.EventBus;
import app.EmptyStateB;
import app.json.SafeJsonObject;
import app.callback13.StringCallback;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.util.ToastLogUploader;

public final class SetPasswordCallback implements StringCallback, ResultCallback {
    /**
     * Password entered by the user, kept so the final success step persists the same value that
     * was submitted.
     */
    public final String password;
    public final SetPasswordActivity activity;

    public SetPasswordCallback(SetPasswordActivity setPasswordActivity, String str) {
        this.activity = setPasswordActivity;
        this.password = str;
    }

    public void onError(int i, String str) {
        int i2 = SetPasswordActivity.DEFAULT_VALUE;
        SetPasswordActivity setPasswordActivity = this.activity;
        // No UI work is done once the activity has no handler or is finishing or destroyed.
        if (setPasswordActivity.handler == null || setPasswordActivity.isFinishingOrDestroyed()) {
            return;
        }
        setPasswordActivity.dismissLoading();
        setPasswordActivity.showToastMessage(setPasswordActivity.getString(R.string.toast_setting_fail));
    }

    @Override // app.callback13.StringCallback
    public void onName(String str) {
        SetPasswordActivity setPasswordActivity = this.activity;
        setPasswordActivity.dismissLoading();
        try {
            SafeJsonObject safeJsonObject = new SafeJsonObject(str, 0);
            int optInt = safeJsonObject.optInt("code");
            // Only code -18 is acted on; other codes, or a null handler, return with loading
            // already hidden.
            if (setPasswordActivity.handler == null || optInt != -18) {
                return;
            }
            ToastLogUploader.getInstance().sendToastMessage(1, setPasswordActivity.getString(R.string.device_setting_video_encryption_wrong_pwd));
            Message obtain = Message.obtain();
            obtain.what = 4097;
            setPasswordActivity.handler.sendMessage(obtain);
        } catch (JSONException e) {
            // A malformed response is only printed; loading was already dismissed above.
            e.printStackTrace();
        }
    }

    @Override // app.callback13.StringCallback
    public void onSuccess(String str) {
        SetPasswordActivity setPasswordActivity = this.activity;
        FileLogger.logWarn(setPasswordActivity.className, "deviceController-start:1");
        SetPasswordActivity.submitPassword(setPasswordActivity, this.password);
    }

    @Override // callback.ResultCallback
    public void onSuccess() {
        int i = SetPasswordActivity.DEFAULT_VALUE;
        SetPasswordActivity setPasswordActivity = this.activity;
        if (setPasswordActivity.handler == null || setPasswordActivity.isFinishingOrDestroyed()) {
            return;
        }
        setPasswordActivity.dismissLoading();
        // Three preference writes keyed by device serial: the prefixed key is appended to a comma
        // list, a set-flag of 1 is stored, and the password is saved under the same prefixed key.
        PreferenceStore.appendToCommaList(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + setPasswordActivity.deviceSn);
        PreferenceStore.putInt(1, PreferenceStore.DEVICE_VIDEO_PASSWORD_SET_KEY + setPasswordActivity.deviceSn);
        PreferenceStore.putString(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX + setPasswordActivity.deviceSn, this.password);
        setPasswordActivity.showToastMessage(setPasswordActivity.getString(R.string.toast_set_success));
        AppUtils.saveCloudPwdSn(setPasswordActivity.deviceSn, this.password);
        // The event is posted before finish(), while the activity is still alive.
        EventBus.getInstance().post(new EmptyStateB());
        setPasswordActivity.finish();
    }

    // The result callback's failure goes the same way as onError.
    @Override
    public final void onError2(int code, String message) {
        onError(code, message);
    }
}
