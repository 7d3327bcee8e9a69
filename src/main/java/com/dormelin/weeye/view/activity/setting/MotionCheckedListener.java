/*
 * Handles the switches on the motion-detection screen: the constructor's mode picks which device
 * setting a toggle changes, and every branch does nothing unless the button is enabled. Outside
 * the confirmation-dialog paths, each branch shows loading on the activity and asks the
 * DeviceManager singleton to write the new value, 1 for checked and 0 for unchecked. Each write
 * carries a callback object built around the activity's viewModel, whose numeric argument selects
 * how the reply is handled. Turning off motion detection on a camera with the AI feature, and
 * turning off animal detection, instead open a confirm dialog whose buttons are
 * MotionDialogClickListener instances.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.CallbackDispatcher6;
import app.callback11.MultiCallback2;
import app.callback11.CallbackRouter2;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.o00oO0o_2;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceParams;

import app.util.CommonUtils2;
import app.callback11.DeviceCallbackDispatcher;
import app.callback11.DeviceManager;
import app.dispatch6.CameraSettingBase;
import app.dispatch6.MotionSettingFragment;
import app.dispatch6.CallbackDispatcher2;
import app.device.CameraInfoUtils;

public final class MotionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final MotionActivity activity;

    public MotionCheckedListener(MotionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int mode = this.mode;
        MotionActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The isEnabled check means a change made while the switch is disabled, such as
                // setting its state from code, sends nothing to the device.
                if (button.isEnabled()) {
                    // Switching off while the AI feature is present asks for confirmation first.
                    if (!isChecked && CameraInfoUtils.hasAiFeature(activity.viewModel.cameraInfo)) {
                        // Nothing is sent and the switch is left as it is here; the OK listener
                        // (mode 2) and Cancel listener (mode 1) decide what follows.
                        CommonUtils2.createMessageDialog(activity,
                                activity.getString(R.string.alert_tips),
                                activity.getString(R.string.device_setting_detect_close_tip),
                                activity.getString(R.string.com_ok),
                                new MotionDialogClickListener(activity, 2),
                                activity.getString(R.string.com_cancel),
                                new MotionDialogClickListener(activity, 1), false);
                    } else {
                        activity.setLoadingVisible(true);
                        MotionSettingFragment viewModel = activity.viewModel;

                        // getClass() is called only to fail fast with a NullPointerException if
                        // viewModel is null.
                        viewModel.getClass();
                        DeviceParams params = DeviceManager.getInstance().deviceParams;
                        // With no cached device params nothing is sent, and the loading shown
                        // above is hidden again.
                        if (params != null) {
                            MultiCallback2 paramCallback = new MultiCallback2(viewModel, 17);
                            int enable = isChecked ? 1 : 0;
                            // The stored sensitivity is sent back unchanged, so only the on/off
                            // state changes; checking the switch sends 1 together with whatever
                            // sensitivity the cached params hold.
                            DeviceManager.getInstance().setMotionDetection(enable, params.getMotionDetSensitivity(), paramCallback);
                        } else {
                            activity.dismissLoading();
                        }
                    }
                }
                break;
            case 1:
                if (button.isEnabled()) {
                    activity.setLoadingVisible(true);
                    CameraSettingBase viewModel = activity.viewModel;
                    // Both send the human detection switch (108, which refreshSwitches shows); a positive Hnt
                    // value only takes its own answer.
                    if (viewModel.cameraInfo.getHnt() > 0) {
                        // Same dispatcher type and selector 28 as the day switch in mode 2.
                        DeviceCallbackDispatcher paramCallback = new DeviceCallbackDispatcher(viewModel, 28);
                        int enable = isChecked ? 1 : 0;
                        DeviceManager.getInstance().setHumanDetectionEnable(enable, paramCallback);
                    } else {
                        // This path replies through CallbackDispatcher2 with selector 5.
                        CallbackDispatcher2 paramCallback = new CallbackDispatcher2(viewModel, 5);
                        int enable = isChecked ? 1 : 0;
                        DeviceManager.getInstance().setHumanDetectionEnable(enable, paramCallback);
                    }
                }
                break;
            case 2:
                if (button.isEnabled()) {
                    activity.setLoadingVisible(true);
                    MotionSettingFragment viewModel = activity.viewModel;

                    viewModel.getClass();
                    // Reuses the DeviceCallbackDispatcher with selector 28 from the positive-Hnt
                    // path of mode 1.
                    DeviceCallbackDispatcher paramCallback = new DeviceCallbackDispatcher(viewModel, 28);
                    int enable = isChecked ? 1 : 0;
                    DeviceManager.getInstance().setHumanDetectionDay(enable, paramCallback);
                }
                break;
            case 3:
                if (button.isEnabled()) {
                    activity.setLoadingVisible(true);
                    MotionSettingFragment viewModel = activity.viewModel;
                    viewModel.getClass();
                    // The night switch replies through CallbackRouter2 with selector 22.
                    DeviceManager.getInstance().setHumanDetectionNight(isChecked ? 1 : 0, new CallbackRouter2(viewModel, 22));
                }
                break;
            case 4:
                if (button.isEnabled()) {
                    activity.setLoadingVisible(true);
                    MotionSettingFragment viewModel = activity.viewModel;
                    viewModel.getClass();
                    // The enable value goes both to the device call and to the callback, so the
                    // callback also holds the requested state; unchecking passes 0 to both.
                    DeviceManager.getInstance().setRemoveProtectAlertEnable(isChecked ? 1 : 0,
                            new o00oO0o_2(viewModel, isChecked ? 1 : 0, 17));
                }
                break;
            // The remaining mode covers animal detection; only switching it on is sent directly,
            // always with the value 1.
            default:
                if (button.isEnabled()) {
                    if (isChecked) {
                        activity.setLoadingVisible(true);
                        MotionSettingFragment viewModel = activity.viewModel;
                        viewModel.getClass();
                        DeviceManager.getInstance().setAnimalDetection(1,
                                new CallbackDispatcher6(viewModel, 21));
                    } else {
                        // Switching off is not sent here; the OK listener (mode 3) and Cancel
                        // listener (mode 0) decide whether anything is sent.
                        CommonUtils2.createMessageDialog(activity,
                                activity.getString(R.string.privacy_policy_kind_tips),
                                activity.getString(R.string.device_pet_detection_off_tips),
                                activity.getString(R.string.com_ok),
                                new MotionDialogClickListener(activity, 3),
                                activity.getString(R.string.com_cancel),
                                new MotionDialogClickListener(activity, 0), false);
                    }
                }
        }
    }
}
