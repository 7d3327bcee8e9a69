/*
 * Reports the results of device setting requests back to GeneralSettingActivity and runs the
 * account bind prompt that can precede a device transfer. Each result branch first checks
 * isFinishingOrDestroyed and does nothing once the activity is going away. Otherwise it dismisses
 * loading and shows a toast; on failure it flips the matching switch with toggleSwitch, and on
 * success it rereads deviceParams from the DeviceManager singleton and sets the switch silently.
 * onThirdLogin either starts the transfer at once or shows a non-cancelable prompt;
 * onActivityResult closes that prompt through activity.mDialog when the result carries
 * bindSuccess.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.ThirdLoginStatus;

import app.callback.device.CompleteCallback;
import app.callback.device.ResultCallback;
import app.callback.device.ThirdLoginCallback;
import app.encoding.StringFormatter;
import app.result.ActivityResultListener;
import app.util.DialogButtonClickListener2;

/**
 * A single callback type for several GeneralSettingActivity requests. In onError2 and onSuccess,
 * mode picks the switch: 0 and any unknown value for the log switch, 1 for the LED, 2 for the blue
 * LED. Mode 0 also serves the time format result in onFailure and onSuccess.
 */
public final class FeedCallCallback implements CompleteCallback, ResultCallback, ThirdLoginCallback, ActivityResultListener {
    private final int mode;
    private final GeneralSettingActivity activity;

    public FeedCallCallback(GeneralSettingActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onError2(int i, String str) {
        switch (mode) {
            case 0:
            default:
                GeneralSettingActivity activity = this.activity;
                if (!activity.isFinishingOrDestroyed()) {
                    activity.dismissLoading();
                    activity.showToast(R.string.toast_setting_fail);
                    // toggleSwitch is applied to the switch that matches the failed request,
                    // flipping its shown state.
                    activity.toggleSwitch(activity.logSwitch);
                    break;
                }
                break;
            case 1:
                activity = this.activity;
                if (!activity.isFinishingOrDestroyed()) {
                    activity.dismissLoading();
                    activity.showToast(R.string.toast_setting_fail);
                    activity.toggleSwitch(activity.ledSwitch);
                    break;
                }
                break;
            case 2:
                activity = this.activity;
                if (!activity.isFinishingOrDestroyed()) {
                    activity.dismissLoading();
                    activity.showToast(R.string.toast_setting_fail);
                    activity.toggleSwitch(activity.blueLedSwitch);
                    break;
                }
                break;
        }
    }

    @Override
    public void onFailure(int i, String str) {
        GeneralSettingActivity generalSettingActivity;
        switch (mode) {
            case 0:
                break;
            default:
                int i2 = GeneralSettingActivity.DEFAULT_VALUE;
                generalSettingActivity = this.activity;
                generalSettingActivity.startTransferActivity();
                return;
        }
        generalSettingActivity = this.activity;
        if (!generalSettingActivity.isFinishingOrDestroyed()) {
            generalSettingActivity.onTimeFormatResult(false);
        }
    }

    @Override
    public void onThirdLogin(ThirdLoginStatus thirdLoginStatus) {
        GeneralSettingActivity activity = this.activity;
        // Transfer goes ahead directly when the status is null, binding is not enabled, or an
        // account is already bound. Only bindEnable true with bindState false reaches the prompt.
        if (thirdLoginStatus == null || !thirdLoginStatus.bindEnable || thirdLoginStatus.bindState) {
            int i = GeneralSettingActivity.DEFAULT_VALUE;
            activity.startTransferActivity();
            return;
        }
        int i2 = GeneralSettingActivity.DEFAULT_VALUE;
        // If the activity is already finishing, no prompt is built and mDialog keeps its old
        // value.
        if (!activity.isFinishing()) {
            String string = activity.getString(R.string.com_account_bind);
            String string2 = activity.getString(R.string.device_transfer_thirdparty_info);
            String string3 = activity.getString(R.string.third_login_email_confirm);
            // RgbLightModeCallback is handed to the confirm button; its onChoice dismisses the
            // dialog and launches BindingEmailActivity through the activity's resultLauncher.
            RgbLightModeCallback rgbLightModeCallback = new RgbLightModeCallback(activity);
            String string4 = activity.getString(R.string.com_cancel);
            com.dormelin.weeye.view.activity.device.MultiActionCallback cancelCallback = new com.dormelin.weeye.view.activity.device.MultiActionCallback(28);
            // dialog stays null if the activity starts finishing between the two checks, and null
            // is then stored into activity.mDialog.
            Dialog dialog = null;
            if (!activity.isFinishing()) {
                dialog = new Dialog(activity, R.style.PPSDialog);
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_util_common_new, null);
                TextView titleView = (TextView) view.findViewById(R.id.tvDialogTitle);
                TextView messageView = (TextView) view.findViewById(R.id.tvDialogMessage);
                TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                ((ImageView) view.findViewById(R.id.ivCancel)).setVisibility(View.GONE);
                // An empty string leaves that view's text as the layout defines it.
                if (!TextUtils.isEmpty(string)) {
                    titleView.setText(string);
                }
                if (!TextUtils.isEmpty(string2)) {
                    messageView.setText(string2);
                }
                if (!TextUtils.isEmpty(string4)) {
                    negativeButton.setText(string4);
                }
                if (!TextUtils.isEmpty(string3)) {
                    positiveButton.setText(string3);
                }
                negativeButton.setOnClickListener(new DialogButtonClickListener2(cancelCallback, dialog, 19));
                positiveButton.setOnClickListener(new DialogButtonClickListener2(rgbLightModeCallback, dialog, 20));
                // With ivCancel hidden and cancelling disabled, only the two buttons close the
                // prompt.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                StringFormatter.showDialog(window, attributes, dialog, view);
            }
            activity.mDialog = dialog;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; any other result code leaves the prompt open.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            // A missing extra reads as false, so the prompt only closes on an explicit bindSuccess
            // of true.
            if (data != null && data.getBooleanExtra("bindSuccess", false)) {
                Dialog dialog = this.activity.mDialog;
                // mDialog is null when onThirdLogin never built a prompt.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onSuccess() {
        GeneralSettingActivity activity;
        DeviceParams deviceParams;
        switch (mode) {
            case 0:
                // Mode 0 hands success to onTimeFormatResult, with no toast and no loading
                // dismissal here.
                activity = this.activity;
                if (!activity.isFinishingOrDestroyed()) {
                    activity.onTimeFormatResult(true);
                }
                break;
            case 1:
                activity = this.activity;
                if (!activity.isFinishingOrDestroyed()) {
                    activity.dismissLoading();
                    activity.showToast(R.string.toast_set_success);
                    // The LED branch refreshes through refreshLedState instead of rereading
                    // deviceParams as the blue LED and log branches do.
                    activity.refreshLedState();
                    break;
                }
                break;
            case 2:
                activity = this.activity;
                if (!activity.isFinishingOrDestroyed()) {
                    activity.dismissLoading();
                    activity.showToast(R.string.toast_set_success);
                    // The switch follows the value the singleton now holds: getBlueLed() of 1
                    // shows on, and any other value shows off.
                    activity.deviceParams = DeviceManager.getInstance().deviceParams;
                    deviceParams = activity.deviceParams;
                    activity.setSwitchStateSilently(activity.blueLedSwitch, deviceParams.getBlueLed() == 1);
                    break;
                }
                break;
            // On success only modes other than 0, 1 and 2 reach the log switch branch, because
            // mode 0 goes to the time format result.
            default:
                activity = this.activity;
                if (!activity.isFinishingOrDestroyed()) {
                    activity.dismissLoading();
                    activity.showToast(R.string.toast_set_success);
                    activity.deviceParams = DeviceManager.getInstance().deviceParams;
                    deviceParams = activity.deviceParams;
                    // getLogEnable() of 1 shows the log switch on; any other value shows it off.
                    activity.setSwitchStateSilently(activity.logSwitch, deviceParams.getLogEnable() == 1);
                    break;
                }
                break;
        }
    }
}
