/*
 * Editor-action listener for VideoEncryptActivity's password dialog. It reads the entered text and
 * rejects it with a toast if it is blank, or if it fails the length and validator checks.
 * Otherwise it saves the password under a device-specific preference key and also by serial
 * number. It then has the activity recheck the encrypt password, and closes the dialog and
 * keyboard.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.device.PreferenceStore;
import app.callback11.SettingsHelper;
import app.encoding.StringFormatter;
import app.core.PasswordValidator;

public final class PasswordEditorListener implements TextView.OnEditorActionListener {
    public final VideoEncryptActivity activity;
    public final EditText editText;
    public final View view;

    public PasswordEditorListener(VideoEncryptActivity activity, EditText editText, View view) {
        this.activity = activity;
        this.editText = editText;
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        String password = androidx.core.provider.OooO0o_2.OooO(editText);
        if (CommonUtils.isBlank(password)) {
            activity.showToastMessage(activity.getString(R.string.toast_null_password));
            // Every path returns false, so the editor action is never reported as consumed.
            return false;
        }
        // Password must be 8-20 characters long and pass the validator
        if (password.length() < 8 || password.length() > 20 || !PasswordValidator.isValidPassword(password)) {
            CommonUtils2.showToast(activity.getString(R.string.tip_valid_pwd), true);
            return false;
        }
        // The storage key starts with the video-password prefix, and appendSnAndLog then adds the
        // camera's serial to it, so each device gets its own entry.
        StringBuilder keyBuilder = new StringBuilder().append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
        keyBuilder = SettingsHelper.appendSnAndLog(activity.cameraInfo, keyBuilder, PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
        StringFormatter.saveSerial(activity.cameraInfo, keyBuilder, password);
        AppUtils.saveCloudPwdSn(activity.cameraInfo.getSnNum(), password);
        // The check runs only after both saves, so it sees the new password.
        VideoEncryptActivity.checkEncryptPassword(activity);
        activity.pwdDialog.dismiss();
        CommonUtils2.hideKeyboardFromView(activity, view);
        return false;
    }
}
