/*
 * Handles the confirm click of a password dialog in one of four modes. The first constructor sets
 * mode 3, for a MessageDialog whose entered password is simply passed to the callback. The second
 * constructor takes modes 0 to 2, which store the password for the screen's camera, under a
 * prefixed serial key and by serial, before calling back. In every mode a blank entry only shows a
 * toast and leaves the dialog open. Modes 0 and 2 also enforce length and format rules.
 */
package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.core.provider.OooO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;
import com.dormelin.weeye.view.activity.setting.RoiActivity;
import com.dormelin.weeye.view.activity.setting.setup.NetworkDiagnosticActivity;

import app.callback11.SettingsHelper;
import app.callback13.SuccessCallback;
import app.core.PasswordValidator;
import app.device.CloudTracker;
import app.encoding.StringFormatter;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import com.fenrofen.base.util.ToastUtils;

public final class PasswordDialogClickListener implements View.OnClickListener {

    public final EditText codeEt;
    public final View view;
    public final SuccessCallback successCallback;
    public final Object dialog;
    public final int mode;
    public final Object activity;

    /** Used for MessageDialog */
    public PasswordDialogClickListener(MessageDialog dialog, EditText codeEt, Context context, View view, SuccessCallback successCallback) {
        // In this mode the fields swap roles: activity holds the MessageDialog and dialog holds
        // the Context, and handleMessageDialog casts them that way.
        this.mode = 3;
        this.activity = dialog;
        this.codeEt = codeEt;
        this.dialog = context;
        this.view = view;
        this.successCallback = successCallback;
    }

    /** Used for the activity modes: 0 ZaldaVoActivity, 1 RoiActivity, 2 NetworkDiagnosticActivity */
    public PasswordDialogClickListener(int mode, Dialog dialog, View view, EditText codeEt, BaseActivity activity, SuccessCallback successCallback) {
        this.mode = mode;
        this.activity = activity;
        this.codeEt = codeEt;
        this.successCallback = successCallback;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any mode other than 0, 1 and 2 takes the MessageDialog path, which expects the fields
        // set by the first constructor.
        switch (mode) {
            case 0:
                handleZaldaVoActivity();
                break;
            case 1:
                handleRoiActivity();
                break;
            case 2:
                handleNetworkDiagnosticActivity();
                break;
            default:
                handleMessageDialog();
                break;
        }
    }

    private void handleMessageDialog() {
        String m = OooO0o_2.OooO(codeEt);
        if (CommonUtils.isBlank(m)) {
            ToastUtils.getInstance().showToast(R.string.toast_null_password);
        } else {
            // The keyboard is hidden and the dialog dismissed before the callback receives the
            // password, and nothing is stored in this mode.
            CommonUtils2.hideKeyboardFromView((Context) dialog, view);
            ((MessageDialog) activity).dismiss();
            successCallback.onSuccess(m);
        }
    }

    private void handleRoiActivity() {
        RoiActivity activity = (RoiActivity) this.activity;
        String pwd = OooO0o_2.OooO(codeEt);
        if (CommonUtils.isBlank(pwd)) {
            activity.showToastMessage(activity.getString(R.string.toast_null_password));
        } else {
            StringBuilder prefix = new StringBuilder();
            String passwordPrefix = CloudTracker.DEVICE_VIDEO_PASSWORD_PREFIX;
            StringBuilder key = prefix.append(passwordPrefix);
            // The storage key starts with the password prefix and appendDeviceKey completes it for
            // the camera. The password is also saved by serial number.
            StringFormatter.saveSerial(activity.presenter.cameraInfo, SettingsHelper.appendDeviceKey(activity.presenter.cameraInfo, key, passwordPrefix), pwd);
            AppUtils.saveCloudPwdSn(activity.presenter.cameraInfo.getSnNum(), pwd);
            // The callback runs only when the presenter has a play mode at index 0, but the
            // password is stored and the dialog closed either way.
            if (activity.presenter.getPlayModeAt(0) != null) {
                successCallback.onSuccess(pwd);
            }
            CommonUtils2.hideKeyboardFromView(activity, view);
            ((Dialog) dialog).dismiss();
        }
    }

    private void handleNetworkDiagnosticActivity() {
        NetworkDiagnosticActivity activity = (NetworkDiagnosticActivity) this.activity;
        String pwd = OooO0o_2.OooO(codeEt);
        if (CommonUtils.isBlank(pwd)) {
            activity.showToastMessage(activity.getString(R.string.toast_null_password));
        } else if (pwd.length() < 8 || pwd.length() > 20 || !PasswordValidator.isValid(pwd)) {
            CommonUtils2.showToast(activity.getString(R.string.tip_valid_pwd), true);
        } else {
            StringBuilder prefix = new StringBuilder();
            String passwordPrefix = CloudTracker.DEVICE_VIDEO_PASSWORD_PREFIX;
            StringBuilder key = prefix.append(passwordPrefix);
            StringFormatter.saveSerial(activity.presenter.cameraInfo3, SettingsHelper.appendDeviceKey(activity.presenter.cameraInfo3, key, passwordPrefix), pwd);
            AppUtils.saveCloudPwdSn(activity.presenter.cameraInfo3.getSnNum(), pwd);
            // As in the ROI mode, the callback depends on a play mode at index 0 existing.
            if (activity.presenter.getPlayModeAt(0) != null) {
                successCallback.onSuccess(pwd);
            }
            CommonUtils2.hideKeyboardFromView(activity, view);
            ((Dialog) dialog).dismiss();
        }
    }

    private void handleZaldaVoActivity() {
        ZaldaVoActivity activity = (ZaldaVoActivity) this.activity;
        String pwd = OooO0o_2.OooO(codeEt);
        if (CommonUtils.isBlank(pwd)) {
            activity.showToastMessage(activity.getString(R.string.toast_null_password));
        } else if (pwd.length() < 8 || pwd.length() > 20 || !PasswordValidator.isValid(pwd)) {
            CommonUtils2.showToast(activity.getString(R.string.tip_valid_pwd), true);
        } else {
            StringBuilder prefix = new StringBuilder();
            String passwordPrefix = CloudTracker.DEVICE_VIDEO_PASSWORD_PREFIX;
            StringBuilder key = prefix.append(passwordPrefix);
            StringFormatter.saveSerial(activity.presenter.deviceInfo, SettingsHelper.appendDeviceKey(activity.presenter.deviceInfo, key, passwordPrefix), pwd);
            AppUtils.saveCloudPwdSn(activity.presenter.deviceInfo.getSnNum(), pwd);
            // Unlike modes 1 and 2, this mode always calls back after storing.
            successCallback.onSuccess(pwd);
            CommonUtils2.hideKeyboardFromView(activity, view);
            ((Dialog) dialog).dismiss();
        }
    }
}
