/*
 * Routes a switch's checked change to one of six settings screens, picked by the type given at
 * construction. Type 0 sets sleep mode through DeviceManager, 1 records a pending flag, 2 and 5
 * send "1" or "0" as a sensitivity value, 3 stores a preference, 4 updates the smart reply, and
 * any other type starts or confirms turning off video encryption. The activity is cast to the
 * screen that its type expects, so pairing a type with a different activity throws
 * ClassCastException. Each branch acts only while the button is enabled, so changes made while it
 * is disabled have no effect here.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import app.callback11.DeviceManager;
import app.device.PreferenceStore;
import app.dispatch6.SleepTimePlanPresenter;
import app.util.CommonUtils2;

public final class BooleanSettingCallback implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged: values 0 to 5 have their own case, and every other
     * value, negative ones included, falls to the encryption case.
     */
    public final int type;
    public final BaseActivity activity;

    public BooleanSettingCallback(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.type) {
            case 0:
                if (button.isEnabled()) {
                    HomePrivacyActivity homePrivacyActivity = (HomePrivacyActivity) this.activity;
                    SleepTimePlanPresenter sleepPlanPresenter = homePrivacyActivity.presenter;
                    // The flag comes from switch_privacy's checked field, not from the checked
                    // argument, so that field must already hold the new state when this runs.
                    int enableFlag = homePrivacyActivity.switch_privacy.checked ? 1 : 0;
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    // The same enableFlag goes both into the callback and into setSleepMode, so
                    // both see one value; for example, a checked switch_privacy sends 1 to both.
                    // The 21 is passed through as given.
                    androidx.constraintlayout.widget.o00oO0o_2 callback = new androidx.constraintlayout.widget.o00oO0o_2(sleepPlanPresenter, enableFlag, 21);
                    deviceManager.setSleepMode(enableFlag, callback);
                }
                return;
            case 1:
                if (button.isEnabled()) {
                    CloudPlanActivity cloudPlanActivity = (CloudPlanActivity) this.activity;
                    // Only the activity field changes here, with no device or network call, so the
                    // value takes effect only where CloudPlanActivity reads pendingFlag.
                    cloudPlanActivity.pendingFlag = checked;
                }
                return;
            case 2:
                DetectionSettingActivity detectionActivity = (DetectionSettingActivity) this.activity;
                if (button.isEnabled()) {
                    // Loading is shown before the request goes out. The checked state becomes the
                    // string "1" or "0", so turning the switch on sends "1".
                    detectionActivity.setLoadingVisible(true);
                    int faceResogStatus;
                    if (checked) {
                        faceResogStatus = 1;
                    } else {
                        faceResogStatus = 0;
                    }
                    String faceResogStatusStr = String.valueOf(faceResogStatus);
                    detectionActivity.viewModel.setSensitivityAbility(faceResogStatusStr);
                }
                return;
            case 3:
                GeneralSettingActivity generalActivity = (GeneralSettingActivity) this.activity;
                if (button.isEnabled()) {
                    // The boolean is written under previewStopKey first, and then the same key is
                    // passed to appendToCommaList.
                    PreferenceStore.putBoolean(generalActivity.previewStopKey, checked);
                    PreferenceStore.appendToCommaList(generalActivity.previewStopKey);
                }
                return;
            case 4:
                LeaveMessageActivity2 leaveMsgActivity = (LeaveMessageActivity2) this.activity;
                if (button.isEnabled()) {
                    int defaultTag = LeaveMessageActivity2.DEFAULT_STATE;
                    // The smart reply is loaded before setEnable, so the enable value is written
                    // onto whatever smartReply holds after loading. saveSmartReply then stores it.
                    leaveMsgActivity.loadSmartReply();
                    int enableVal;
                    if (checked) {
                        enableVal = 1;
                    } else {
                        enableVal = 0;
                    }
                    leaveMsgActivity.smartReply.setEnable(enableVal);
                    LeaveMessageActivity2.saveSmartReply(leaveMsgActivity);
                }
                return;
            case 5:
                PirActivity pirActivity = (PirActivity) this.activity;
                if (button.isEnabled()) {
                    pirActivity.setLoadingVisible(true);
                    int sensitivity;
                    if (checked) {
                        sensitivity = 1;
                    } else {
                        sensitivity = 0;
                    }
                    String sensitivityStr = String.valueOf(sensitivity);
                    // Same conversion as type 2, but the value goes through the presenter instead
                    // of a view model.
                    pirActivity.presenter.setSensitivityAbility(sensitivityStr);
                }
                return;
            default:
                VideoEncryptActivity encryptActivity = (VideoEncryptActivity) this.activity;
                if (button.isEnabled()) {
                    // Turning encryption on opens SetPasswordActivity with isReset set to false.
                    // Turning it off only asks for confirmation here.
                    if (checked) {
                        Bundle extras = new Bundle();
                        String resetKey = "isReset";
                        extras.putBoolean(resetKey, false);
                        encryptActivity.startActivityWithBundle(SetPasswordActivity.class, extras);
                    } else {
                        String title = encryptActivity.getString(R.string.alert_tips);

                        String okText;
                        DialogInterface.OnClickListener clickListener;
                        String cancelText;
                        DialogInterface.OnClickListener onClickListener;
                        String message3 = encryptActivity.getString(R.string.device_setting_video_encryption_close_alert);

                        String okButton = encryptActivity.getString(R.string.com_ok);
                        okText = okButton;
                        // OK and cancel both use EncryptConfirmClickListener, told apart by 0 and
                        // 1. This method does not change the switch state itself.
                        clickListener = new EncryptConfirmClickListener(this, 0);

                        String cancelButton = encryptActivity.getString(R.string.com_cancel);
                        cancelText = cancelButton;
                        onClickListener = new EncryptConfirmClickListener(this, 1);
                        CommonUtils2.createMessageDialog(encryptActivity, title,
                                message3, okText, clickListener, cancelText, onClickListener, false);
                    }
                }
                return;
        }
    }
}
