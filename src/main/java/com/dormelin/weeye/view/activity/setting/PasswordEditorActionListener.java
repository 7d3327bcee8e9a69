/*
 * Runs the same password check and save as the intercom branch of PasswordConfirmClickListener,
 * triggered by the password field's editor action instead of a button. Valid input is stored under
 * the camera serial and an EmptyStateB event is posted. Playback is then resumed or the password
 * handed to the callback, and the dialog is closed. Invalid input only shows a toast and leaves
 * the dialog open.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;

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

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final IntercomSettingActivity activity;
    public final EditText text;
    public final SuccessCallback callback;

    public PasswordEditorActionListener(EditText text, IntercomSettingActivity activity,
                                        SuccessCallback callback) {
        this.activity = activity;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        EditText editText = this.text;
        // Every editor action is handled the same way; neither the action id nor the key event is
        // inspected.
        String value = androidx.core.provider.OooO0o_2.OooO(editText);
        if (CommonUtils.isBlank(value)) {
            this.activity.showToast(this.activity.getString(R.string.toast_null_password));
        } else if (value.length() < 8 || value.length() > 20
                || !PasswordValidator.isValid(value)) {
            CommonUtils2.showToast(
                    this.activity.getString(R.string.tip_valid_pwd), true);
        } else {
            // The key is the video-password prefix extended by appendSnAndLog from the camera, so
            // each device keeps its own stored password.
            StringBuilder key = new StringBuilder()
                    .append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
            key = SettingsHelper.appendSnAndLog(
                    this.activity.deviceController.cameraInfo2, key,
                    PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX);
            StringFormatter.saveSerial(
                    this.activity.deviceController.cameraInfo2, key, value);
            AppUtils.saveCloudPwdSn(this.activity.deviceController.cameraInfo2.getSnNum(), value);
            EventBus.getInstance().post(new EmptyStateB());
            PlaybackPresenter presenter = this.activity.deviceController.presenter;
            // The input row is hidden and playback continued only when a presenter exists; the
            // keyboard and dialog are closed either way.
            if (presenter != null) {
                this.activity.ll_input_pwd.setVisibility(View.GONE);
                // A caller-supplied callback receives the password instead of the presenter being
                // started with arguments 0 and true.
                if (this.callback != null) {
                    this.callback.onSuccess(value);
                } else {
                    presenter.start(this.activity.deviceController.cameraInfo2, 0, true);
                }
            }
            CommonUtils2.hideKeyboardFromView(this.activity,
                    editText);
            this.activity.passwordDialog.dismiss();
        }
        // Returns false in every case, so the action is not consumed and the editor's default
        // handling of it still runs.
        return false;
    }
}
