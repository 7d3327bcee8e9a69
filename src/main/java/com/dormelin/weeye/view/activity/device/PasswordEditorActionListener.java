/*
 * Handles the editor action on a video-password field for one of three activities chosen by mode:
 * CameraPlayActivity (0), PairVideoPreviewActivity (1) or SingleVideoPlayActivity (other). Each
 * branch rejects a blank password, stores the entered one under a prefix-and-camera-path key and
 * against the camera serial, and posts an EmptyStateB event. It then either hands the password to
 * the callback or starts the current player itself, and finally hides the keyboard and dismisses
 * the activity's password dialog. Mode 0 and the default also require 8 to 20 characters accepted
 * by PasswordValidator; mode 1 stores any non-blank text.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.callback13.SuccessCallback;
import app.device.PreferenceStore;
import app.EmptyStateB;
import app.EventBus;
import app.playback.MediaCaptureBase;
import app.playback.DeviceController;
import app.encoding.StringFormatter;
import app.callback11.SettingsHelper;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.core.PasswordValidator;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final BaseActivity activity;
    /**
     * Optional; when set, it receives the password in place of the listener starting playback
     * itself.
     */
    public final SuccessCallback callback;
    public final EditText passwordInput;

    public PasswordEditorActionListener(int mode, EditText passwordInput, BaseActivity activity, SuccessCallback callback) {
        this.mode = mode;
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.callback = callback;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (mode) {
            case 0:
                CameraPlayActivity activity = (CameraPlayActivity) this.activity;
                EditText passwordInput = this.passwordInput;
                // The password is the string OooO0o_2.OooO returns for the input field.
                String password = androidx.core.provider.OooO0o_2.OooO(passwordInput);
                if (CommonUtils.isBlank(password)) {
                    activity.showToastMessage(activity.getString(R.string.toast_null_password));
                    return false;
                }
                // Length bounds are inclusive: 8 and 20 characters go on to PasswordValidator,
                // while 7 or 21 go straight to the tip_valid_pwd toast, with nothing saved and the
                // dialog left open.
                if (password.length() >= 8 && password.length() <= 20 && PasswordValidator.isValid(password)) {
                    StringBuilder builder = new StringBuilder();
                    String prefix = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
                    StringBuilder prefixBuilder = builder.append(prefix);
                    StringBuilder keyBuilder = SettingsHelper.appendCameraPath(activity.deviceController.cameraInfo, prefixBuilder, prefix);
                    // The password is written under a key built from the video-password prefix plus the
                    // camera path, then also saved against the camera serial number.
                    StringFormatter.saveSerial(activity.deviceController.cameraInfo, keyBuilder, password);
                    AppUtils.saveCloudPwdSn(activity.deviceController.cameraInfo.getSnNum(), password);
                    // Posted only after both stores have run, in every branch that saves.
                    EventBus.getInstance().post(new EmptyStateB());
                    MediaCaptureBase player = activity.deviceController.getPlayMode(activity.playMode);
                    // With no player for the current play mode, the input row stays visible and
                    // neither the callback nor playback runs, yet the keyboard is still hidden and
                    // the dialog dismissed.
                    if (player != null) {
                        activity.ll_input_pwd.setVisibility(View.GONE);
                        if (callback != null) {
                            callback.onSuccess(password);
                        } else {
                            // Play mode 1 is passed as 1 and every other mode as 0, so mode 2
                            // starts with 0.
                            player.start(activity.deviceController.cameraInfo, activity.playMode == 1 ? 1 : 0, true);
                        }
                    }
                    CommonUtils2.hideKeyboardFromView(activity, passwordInput);
                    activity.dialog.dismiss();
                    return false;
                }
                CommonUtils2.showToast(activity.getString(R.string.tip_valid_pwd), true);
                return false;
            case 1:
                PairVideoPreviewActivity activity2 = (PairVideoPreviewActivity) this.activity;
                EditText passwordInput2 = this.passwordInput;
                String password2 = androidx.core.provider.OooO0o_2.OooO(passwordInput2);
                if (CommonUtils.isBlank(password2)) {
                    activity2.showToastMessage(activity2.getString(R.string.toast_null_password));
                    return false;
                }
                // No length or PasswordValidator check here: any non-blank text is saved under the
                // same kind of key as in the other branches.
                StringBuilder builder2 = new StringBuilder();
                String prefix2 = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
                StringBuilder prefixBuilder2 = builder2.append(prefix2);
                StringBuilder keyBuilder2 = SettingsHelper.appendCameraPath(activity2.previewController.cameraInfo, prefixBuilder2, prefix2);
                StringFormatter.saveSerial(activity2.previewController.cameraInfo, keyBuilder2, password2);
                AppUtils.saveCloudPwdSn(activity2.previewController.cameraInfo.getSnNum(), password2);
                EventBus.getInstance().post(new EmptyStateB());
                DeviceController player2 = activity2.previewController.player;
                if (player2 != null) {
                    activity2.ll_input_pwd.setVisibility(View.GONE);
                    if (callback != null) {
                        callback.onSuccess(password2);
                    } else {
                        // The preview always starts its player with 0 as the second argument.
                        player2.startPlayback(activity2.previewController.cameraInfo, 0, true);
                    }
                }
                CommonUtils2.hideKeyboardFromView(activity2, passwordInput2);
                activity2.passwordDialog.dismiss();
                return false;
            default:
                SingleVideoPlayActivity activity3 = (SingleVideoPlayActivity) this.activity;
                EditText passwordInput3 = this.passwordInput;
                String password3 = androidx.core.provider.OooO0o_2.OooO(passwordInput3);
                if (CommonUtils.isBlank(password3)) {
                    activity3.showToastMessage(activity3.getString(R.string.toast_null_password));
                    return false;
                }
                if (password3.length() >= 8 && password3.length() <= 20 && PasswordValidator.isValid(password3)) {
                    StringBuilder builder3 = new StringBuilder();
                    String prefix3 = PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX;
                    StringBuilder prefixBuilder3 = builder3.append(prefix3);
                    StringBuilder keyBuilder3 = SettingsHelper.appendCameraPath(activity3.playController.cameraInfo, prefixBuilder3, prefix3);
                    StringFormatter.saveSerial(activity3.playController.cameraInfo, keyBuilder3, password3);
                    AppUtils.saveCloudPwdSn(activity3.playController.cameraInfo.getSnNum(), password3);
                    EventBus.getInstance().post(new EmptyStateB());
                    // The player is looked up by the activity's current position, which also
                    // decides the start argument below: position 1 gives 1, and any other gives 0.
                    MediaCaptureBase player3 = activity3.playController.getPlayMode(activity3.getCurrentPosition());
                    if (player3 != null) {
                        activity3.ll_input_pwd.setVisibility(View.GONE);
                        if (callback != null) {
                            callback.onSuccess(password3);
                        } else {
                            player3.start(activity3.playController.cameraInfo, activity3.getCurrentPosition() == 1 ? 1 : 0, true);
                        }
                    }
                    CommonUtils2.hideKeyboardFromView(activity3, passwordInput3);
                    activity3.passwordDialog.dismiss();
                    return false;
                }
                // Reached only when the text is non-blank but fails the length range or
                // PasswordValidator; nothing is stored.
                CommonUtils2.showToast(activity3.getString(R.string.tip_valid_pwd), true);
                return false;
        }
    }
}
