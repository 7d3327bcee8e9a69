/*
 * Handles the editor action on a password field shown in a dialog. Kinds 0 to 2 serve three
 * activities. Each takes a non-blank password, which for kinds 0 and 2 must also be 8 to 20
 * characters long and pass PasswordValidator. The password is saved under a key built from the
 * video-password prefix and the device, passed to saveCloudPwdSn with the device serial number,
 * and given to the callback. The keyboard is then hidden and the dialog dismissed. Kinds 1 and 2
 * call back only when getPlayMode(0) is non-null. Kind 3 only passes a non-blank password to the
 * callback, closes its MessageDialog, and is the only kind that can report the action consumed.
 */
package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;
import com.dormelin.weeye.view.activity.setting.RoiActivity;
import com.dormelin.weeye.view.activity.setting.setup.NetworkDiagnosticActivity;

import app.device.PreferenceStore;
import app.encoding.StringFormatter;
import app.callback13.SuccessCallback;
import app.callback11.SettingsHelper;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.ToastLogUploader;
import app.core.PasswordValidator;

public final class PasswordEditorActionListener2 implements TextView.OnEditorActionListener {
    public final int kind;
    // The owning activity for kinds 0-2, the message dialog for kind 3
    public final Object host;
    public final EditText passwordEdit;
    public final SuccessCallback callback;
    public final View keyboardView;
    // The dialog to dismiss for kinds 0-2, the context for kind 3
    public final Object dialogOrContext;

    /**
     * Always produces kind 3, which reaches the default branch. host is the MessageDialog, and
     * dialogOrContext is the context used to hide the keyboard.
     */
    public PasswordEditorActionListener2(MessageDialog dialog, EditText input2, Context context2, View view, SuccessCallback callback) {
        kind = 3;
        host = dialog;
        passwordEdit = input2;
        dialogOrContext = context2;
        keyboardView = view;
        this.callback = callback;
    }


    /**
     * kind must match the type each branch casts host to: 0 for ZaldaVoActivity, 1 for RoiActivity
     * and 2 for NetworkDiagnosticActivity. dialog is the one dismissed on success.
     */
    public PasswordEditorActionListener2(int kind, Dialog dialog, View view, EditText input2, BaseActivity activity, SuccessCallback callback) {
        this.kind = kind;
        host = activity;
        passwordEdit = input2;
        this.callback = callback;
        keyboardView = view;
        dialogOrContext = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (kind) {
            case 0: {
                ZaldaVoActivity activity = (ZaldaVoActivity) host;
                String pw = androidx.core.provider.OooO0o_2.OooO(passwordEdit);
                // Blank input is checked before the length rule, so it gets its own toast and
                // nothing is saved.
                if (CommonUtils.isBlank(pw)) {
                    activity.showToastMessage(activity.getString(R.string.toast_null_password));
                } else if (pw.length() < 8 || pw.length() > 20 || !PasswordValidator.isValid(pw)) {
                    CommonUtils2.showToast(activity.getString(R.string.tip_valid_pwd), true);
                } else {
                    // The key starts with DEVICE_VIDEO_PASSWORD_PREFIX, and appendDeviceKey adds
                    // the device part. saveSerial stores pw under that key before the callback
                    // runs.
                    StringBuilder keyBuilder = SettingsHelper.appendDeviceKey(activity.presenter.deviceInfo, new StringBuilder().append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX), PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
                    StringFormatter.saveSerial(activity.presenter.deviceInfo, keyBuilder, pw);
                    AppUtils.saveCloudPwdSn(activity.presenter.deviceInfo.getSnNum(), pw);
                    callback.onSuccess(pw);
                    CommonUtils2.hideKeyboardFromView(activity, keyboardView);
                    ((Dialog) dialogOrContext).dismiss();
                }
                // false is returned on every path, so the action is never reported consumed and
                // the editor may apply its default handling.
                return false;
            }
            case 1: {
                RoiActivity activity = (RoiActivity) host;
                String pw = androidx.core.provider.OooO0o_2.OooO(passwordEdit);
                // Unlike kinds 0 and 2, there is no length or PasswordValidator check, so any
                // non-blank text is saved.
                if (CommonUtils.isBlank(pw)) {
                    activity.showToastMessage(activity.getString(R.string.toast_null_password));
                } else {
                    StringBuilder keyBuilder = SettingsHelper.appendDeviceKey(activity.presenter.cameraInfo, new StringBuilder().append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX), PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
                    StringFormatter.saveSerial(activity.presenter.cameraInfo, keyBuilder, pw);
                    AppUtils.saveCloudPwdSn(activity.presenter.cameraInfo.getSnNum(), pw);
                    // The callback runs only when the live player (getPlayMode(0)) exists, though the password is saved
                    // regardless.
                    if (activity.presenter.getPlayMode(0) != null) {
                        callback.onSuccess(pw);
                    }
                    CommonUtils2.hideKeyboardFromView(activity, keyboardView);
                    ((Dialog) dialogOrContext).dismiss();
                }
                return false;
            }
            case 2: {
                NetworkDiagnosticActivity activity = (NetworkDiagnosticActivity) host;
                String pw = androidx.core.provider.OooO0o_2.OooO(passwordEdit);
                if (CommonUtils.isBlank(pw)) {
                    activity.showToastMessage(activity.getString(R.string.toast_null_password));
                } else if (pw.length() < 8 || pw.length() > 20 || !PasswordValidator.isValid(pw)) {
                    CommonUtils2.showToast(activity.getString(R.string.tip_valid_pwd), true);
                } else {
                    StringBuilder keyBuilder = SettingsHelper.appendDeviceKey(activity.presenter.cameraInfo3, new StringBuilder().append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX), PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
                    StringFormatter.saveSerial(activity.presenter.cameraInfo3, keyBuilder, pw);
                    AppUtils.saveCloudPwdSn(activity.presenter.cameraInfo3.getSnNum(), pw);
                    // Kind 2 gates the callback on getPlayMode(0) the same way kind 1 does.
                    if (activity.presenter.getPlayMode(0) != null) {
                        callback.onSuccess(pw);
                    }
                    CommonUtils2.hideKeyboardFromView(activity, keyboardView);
                    ((Dialog) dialogOrContext).dismiss();
                }
                return false;
            }
            default: {
                String pw = androidx.core.provider.OooO0o_2.OooO(passwordEdit);
                boolean handled = false;
                // No format check or saving happens here; the callback receives any non-blank
                // text.
                if (CommonUtils.isBlank(pw)) {
                    ToastLogUploader.getInstance().showToastResource(R.string.toast_null_password);
                } else {
                    // The keyboard is hidden using dialogOrContext as the Context, before the
                    // callback runs and the dialog closes.
                    CommonUtils2.hideKeyboardFromView((Context) dialogOrContext, keyboardView);
                    callback.onSuccess(pw);
                    ((MessageDialog) host).dismiss();
                    handled = true;
                }
                // Returns true only after a non-blank password was accepted, so a blank entry
                // leaves the action unconsumed.
                return handled;
            }
        }
    }

}
