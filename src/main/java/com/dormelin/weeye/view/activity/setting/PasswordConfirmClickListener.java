/*
 * Handles confirm clicks in password dialogs of three activities, chosen by actionId. Action 0
 * (IntercomSettingActivity) and the default (VideoEncryptActivity) validate the entered password
 * and store it per camera serial in two places. Action 0 then posts an EmptyStateB event and
 * resumes playback or hands the password to a callback, while the default runs
 * checkEncryptPassword. Action 1 belongs to RoiActivity and only hides the keyboard, closes the
 * dialog and finishes the activity. The meaning of extra depends on the action: a SuccessCallback
 * for 0, the Dialog for 1 and, for the default, the View used to hide the keyboard.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.callback13.SuccessCallback;
import app.core.PasswordValidator;
import app.device.PreferenceStore;
import app.encoding.StringFormatter;
import app.EventBus;
import app.EmptyStateB;
import app.callback11.SettingsHelper;
import app.playback.PlaybackPresenter;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;

public final class PasswordConfirmClickListener implements View.OnClickListener {
    public final int actionId;
    public final BaseActivity activity;
    public final EditText text;
    /**
     * Cast in onClick to the type the chosen action expects, so a value of another type for that
     * action throws ClassCastException.
     */
    public final Object extra;

    public PasswordConfirmClickListener(BaseActivity activity, EditText text, Object extra, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        EditText text = this.text;
        switch (actionId) {
            case 0: {
                IntercomSettingActivity activity = (IntercomSettingActivity) this.activity;
                String value = androidx.core.provider.OooO0o_2.OooO(text);
                // Blank input gets the empty-password toast and nothing is saved.
                if (CommonUtils.isBlank(value)) {
                    activity.showToast(activity.getString(R.string.toast_null_password));
                } else if (value.length() < 8 || value.length() > 20
                        || !PasswordValidator.isValid(value)) {
                    CommonUtils2.showToast(
                            activity.getString(R.string.tip_valid_pwd), true);
                } else {
                    // The storage key starts with DEVICE_VIDEO_PASSWORD_PREFIX and is extended by
                    // appendSnAndLog from the camera before saveSerial stores the password under
                    // it.
                    StringBuilder key = new StringBuilder()
                            .append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
                    key = SettingsHelper.appendSnAndLog(
                            activity.deviceController.cameraInfo2, key,
                            PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
                    StringFormatter.saveSerial(
                            activity.deviceController.cameraInfo2, key, value);
                    // The same password is also recorded against the camera serial through
                    // saveCloudPwdSn.
                    AppUtils.saveCloudPwdSn(activity.deviceController.cameraInfo2.getSnNum(),
                            value);
                    EventBus.getInstance()
                            .post(new EmptyStateB());
                    PlaybackPresenter presenter = activity.deviceController.presenter;
                    // Without a presenter the input row stays visible and no playback starts, but
                    // the keyboard is still hidden and the dialog closed.
                    if (presenter != null) {
                        activity.ll_input_pwd.setVisibility(View.GONE);
                        SuccessCallback callback =
                                (SuccessCallback) this.extra;
                        // A callback supplied by the caller takes over the password; otherwise the
                        // presenter starts for the camera with arguments 0 and true.
                        if (callback != null) {
                            callback.onSuccess(value);
                        } else {
                            presenter.start(activity.deviceController.cameraInfo2, 0, true);
                        }
                    }
                    CommonUtils2.hideKeyboardFromView(activity,
                            text);
                    activity.passwordDialog.dismiss();
                }
                break;
            }
            case 1: {
                RoiActivity activity = (RoiActivity) this.activity;
                CommonUtils2.hideKeyboardFromView(activity, text);
                ((Dialog) this.extra).dismiss();
                // The keyboard and dialog are closed before the activity finishes, and no input is
                // checked or saved in this branch.
                activity.finish();
                break;
            }
            default: {
                VideoEncryptActivity activity = (VideoEncryptActivity) this.activity;
                String value = androidx.core.provider.OooO0o_2.OooO(text);
                if (CommonUtils.isBlank(value)) {
                    activity.showToast(activity.getString(R.string.toast_null_password));
                } else if (value.length() < 8 || value.length() > 20
                        || !PasswordValidator.isValid(value)) {
                    CommonUtils2.showToast(
                            activity.getString(R.string.tip_valid_pwd), true);
                } else {
                    StringBuilder key = new StringBuilder()
                            .append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
                    key = SettingsHelper.appendSnAndLog(
                            activity.cameraInfo, key,
                            PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
                    StringFormatter.saveSerial(
                            activity.cameraInfo, key, value);
                    AppUtils.saveCloudPwdSn(activity.cameraInfo.getSnNum(),
                            value);
                    // Unlike action 0, no event is posted and no playback starts; the activity
                    // runs its own password check.
                    VideoEncryptActivity.checkEncryptPassword(activity);
                    // Here the keyboard is hidden using the View passed as extra, not the
                    // EditText.
                    CommonUtils2.hideKeyboardFromView(activity,
                            (View) this.extra);
                    activity.pwdDialog.dismiss();
                }
                break;
            }
        }
    }

    /**
     * Sets actionId to 1 and keeps the Dialog as extra so onClick can dismiss it.
     */
    public PasswordConfirmClickListener(RoiActivity activity, SuccessCallback callback, EditText text, Dialog dialog) {
        this.actionId = 1;
        this.activity = activity;
        this.text = text;
        this.extra = dialog;
    }
}
