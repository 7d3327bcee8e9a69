/*
 * Click handler for the password dialogs of several video activities, chosen by action code. Codes
 * 0, 1 and 2 read the entered password for CameraPlayActivity, PairVideoPreviewActivity and
 * SingleVideoPlayActivity. When the password is accepted, it is saved under a key built from the
 * camera info and in the cloud password store, an EmptyStateB event is posted, and the input row
 * is hidden. Playback then resumes through the optional SuccessCallback or directly on the player.
 * Code 3, set only by the ZaldaVoActivity constructor, just hides the keyboard and dismisses the
 * dialog held in callback.
 */
package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.core.PasswordValidator;
import app.device.PreferenceStore;
import app.EmptyStateB;
import app.EventBus;
import app.callback11.SettingsHelper;
import app.playback.DeviceController;
import app.playback.MediaCaptureBase;
import app.callback13.SuccessCallback;
import app.encoding.StringFormatter;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.AppUtils;

public final class IotSwitchCallback implements View.OnClickListener {
    public final EditText passwordInput;

    /**
     * Holds a SuccessCallback for codes 0 to 2 but a Dialog for code 3, so each branch casts it to
     * the type its constructor stored.
     */
    public final Object callback;
    public final BaseActivity baseActivity;
    public final int action;

    /**
     * The action code i must match the runtime type of baseActivity, because each branch casts it
     * to a specific activity; a mismatch throws ClassCastException on click. successCallback may
     * be null, and then the branch starts playback itself.
     */
    public IotSwitchCallback(int i,EditText editText,BaseActivity baseActivity,SuccessCallback successCallback) {
        this.action = i;
        this.baseActivity=baseActivity;
        this.passwordInput=editText;

        this.callback=successCallback;
    }

    /**
     * The action code is fixed at 3, and passwordDialog is kept in the callback slot so the click
     * can dismiss it.
     */
    public  IotSwitchCallback(ZaldaVoActivity zaldaVoActivity,SuccessCallback successCallback,EditText editText,Dialog passwordDialog) {
        this.action = 3;
        this.baseActivity=zaldaVoActivity;
        this.passwordInput=editText;

        this.callback=passwordDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CameraPlayActivity cameraPlayActivity = (CameraPlayActivity) this.baseActivity;
                EditText editText2 = this.passwordInput;
                String stringFieldValue = androidx.core.provider.OooO0o_2.OooO(editText2);
                // Blank input shows the null-password toast and keeps the dialog open.
                if (!CommonUtils.isBlank(stringFieldValue)) {
                    // Accepted length is 8 to 20 characters inclusive, and PasswordValidator must
                    // also pass. For example, a 7- or 21-character entry gets the tip_valid_pwd
                    // toast and nothing is saved.
                    if (stringFieldValue.length() >= 8 && stringFieldValue.length() <= 20 && PasswordValidator.isValid(stringFieldValue)) {
                        // The key is built by SettingsHelper.appendSnAndLog from a StringBuilder
                        // that starts with DEVICE_VIDEO_PASSWORD_PREFIX, and the entered password
                        // is passed with it to StringFormatter.saveSerial.
                        StringFormatter.saveSerial(cameraPlayActivity.deviceController.cameraInfo, SettingsHelper.appendSnAndLog(cameraPlayActivity.deviceController.cameraInfo, new StringBuilder().append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX), PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX), stringFieldValue);
                        AppUtils.saveCloudPwdSn(cameraPlayActivity.deviceController.cameraInfo.getSnNum(), stringFieldValue);
                        EventBus.getInstance().post(new EmptyStateB());
                        // The player is looked up for the current playMode. Playback is only
                        // restarted when a player exists, but the password is saved and the dialog
                        // closed either way.
                        MediaCaptureBase player = cameraPlayActivity.deviceController.getPlayMode(cameraPlayActivity.playMode);
                        if (player != null) {
                            cameraPlayActivity.ll_input_pwd.setVisibility(View.GONE);
                            SuccessCallback successCallback = (SuccessCallback) this.callback;
                            // A supplied SuccessCallback takes over the restart. Without one, the
                            // player is started with 1 when playMode is 1 and with 0 otherwise.
                            if (successCallback != null) {
                                successCallback.onSuccess(stringFieldValue);
                            } else {
                                player.start(cameraPlayActivity.deviceController.cameraInfo, cameraPlayActivity.playMode == 1 ? 1 : 0, true);
                            }
                        }
                        // After a save, the keyboard is hidden from the input and the dialog is
                        // closed, whether or not playback restarted.
                        CommonUtils2.hideKeyboardFromView(cameraPlayActivity, editText2);
                        cameraPlayActivity.dialog.dismiss();
                        return;
                    }
                    CommonUtils2.showToast(cameraPlayActivity.getString(R.string.tip_valid_pwd), true);
                    return;
                }
                cameraPlayActivity.showToastMessage(cameraPlayActivity.getString(R.string.toast_null_password));
                return;
            case 1:
                PairVideoPreviewActivity pairVideoPreviewActivity = (PairVideoPreviewActivity) this.baseActivity;
                EditText editText3 = this.passwordInput;
                String stringFieldValue2 = androidx.core.provider.OooO0o_2.OooO(editText3);
                // Unlike codes 0 and 2, this branch only rejects blank input, so any non-blank
                // password of any length is saved.
                if (!CommonUtils.isBlank(stringFieldValue2)) {
                    StringFormatter.saveSerial(pairVideoPreviewActivity.previewController.cameraInfo, SettingsHelper.appendSnAndLog(pairVideoPreviewActivity.previewController.cameraInfo, new StringBuilder().append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX), PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX), stringFieldValue2);
                    AppUtils.saveCloudPwdSn(pairVideoPreviewActivity.previewController.cameraInfo.getSnNum(), stringFieldValue2);
                    EventBus.getInstance().post(new EmptyStateB());
                    // Here the controller's player field is used directly, and it is restarted
                    // with mode 0 when no SuccessCallback was given.
                    DeviceController deviceController = pairVideoPreviewActivity.previewController.player;
                    if (deviceController != null) {
                        pairVideoPreviewActivity.ll_input_pwd.setVisibility(View.GONE);
                        SuccessCallback successCallback2 = (SuccessCallback) this.callback;
                        if (successCallback2 != null) {
                            successCallback2.onSuccess(stringFieldValue2);
                        } else {
                            deviceController.startPlayback(pairVideoPreviewActivity.previewController.cameraInfo, 0, true);
                        }
                    }
                    CommonUtils2.hideKeyboardFromView(pairVideoPreviewActivity, editText3);
                    pairVideoPreviewActivity.passwordDialog.dismiss();
                    return;
                }
                pairVideoPreviewActivity.showToastMessage(pairVideoPreviewActivity.getString(R.string.toast_null_password));
                return;
            case 2:
                SingleVideoPlayActivity singleVideoPlayActivity = (SingleVideoPlayActivity) this.baseActivity;
                EditText editText4 = this.passwordInput;
                String stringFieldValue3 = androidx.core.provider.OooO0o_2.OooO(editText4);
                if (!CommonUtils.isBlank(stringFieldValue3)) {
                    if (stringFieldValue3.length() >= 8 && stringFieldValue3.length() <= 20 && PasswordValidator.isValid(stringFieldValue3)) {
                        StringFormatter.saveSerial(singleVideoPlayActivity.playController.cameraInfo, SettingsHelper.appendSnAndLog(singleVideoPlayActivity.playController.cameraInfo, new StringBuilder().append(PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX), PreferenceStore.DEVICE_VIDEO_PASSWORD_PREFIX), stringFieldValue3);
                        AppUtils.saveCloudPwdSn(singleVideoPlayActivity.playController.cameraInfo.getSnNum(), stringFieldValue3);
                        EventBus.getInstance().post(new EmptyStateB());
                        // Same flow as code 0, but the player and its mode come from
                        // getCurrentPosition(), so the shown page decides which player restarts.
                        // Position 1 passes 1 and any other position passes 0.
                        MediaCaptureBase player2 = singleVideoPlayActivity.playController.getPlayMode(singleVideoPlayActivity.getCurrentPosition());
                        if (player2 != null) {
                            singleVideoPlayActivity.ll_input_pwd.setVisibility(View.GONE);
                            SuccessCallback successCallback3 = (SuccessCallback) this.callback;
                            if (successCallback3 != null) {
                                successCallback3.onSuccess(stringFieldValue3);
                            } else {
                                player2.start(singleVideoPlayActivity.playController.cameraInfo, singleVideoPlayActivity.getCurrentPosition() == 1 ? 1 : 0, true);
                            }
                        }
                        CommonUtils2.hideKeyboardFromView(singleVideoPlayActivity, editText4);
                        singleVideoPlayActivity.passwordDialog.dismiss();
                        return;
                    }
                    CommonUtils2.showToast(singleVideoPlayActivity.getString(R.string.tip_valid_pwd), true);
                    return;
                }
                singleVideoPlayActivity.showToastMessage(singleVideoPlayActivity.getString(R.string.toast_null_password));
                return;
            default:
                // Code 3 does no validation or saving.
                ZaldaVoActivity zaldaVoActivity = (ZaldaVoActivity) this.baseActivity;
                EditText editText5 = this.passwordInput;
                CommonUtils2.hideKeyboardFromView(zaldaVoActivity, editText5);
                ((Dialog) this.callback).dismiss();
                return;
        }
    }
}
