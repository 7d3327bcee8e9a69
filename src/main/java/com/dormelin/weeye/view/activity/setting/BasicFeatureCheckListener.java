/*
 * Turns switch changes on `BasicFeatureActivity` into device setting requests. The `type` field
 * picks the setting: 0 LED, 1 rotation, 2 time type, 3 human tracking, 4 human frame, and any
 * other value the mechanical chime. Changes made while the switch is disabled are ignored. Each
 * request shows the loading view first. Each request passes the activity's `settingActions` in a
 * callback wrapper with its own integer code, and that code routes the result.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.widget.CompoundButton;

import com.velrizo.smarteye.R;

import app.dispatch6.DeviceSettingActions;
import app.callback11.CallbackDispatcher;
import app.callback11.CallbackRouter;
import app.callback11.DeviceCallbackDispatcher;
import app.callback11.DeviceCallbackRouter;
import app.callback11.DeviceManager;
import app.callback11.MultiCallback2;
import app.callback11.MultiCallbackAdapter;

public final class BasicFeatureCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the setting; values above 4, and any negative value, reach the mechanical chime
     * branch.
     */
    public final int type;
    public final BasicFeatureActivity activity;

    public BasicFeatureCheckListener(BasicFeatureActivity basicFeatureActivity, int type) {
        this.type = type;
        this.activity = basicFeatureActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.type;
        BasicFeatureActivity basicFeatureActivity = this.activity;
        switch (type) {
            case 0: {
                int classInit = BasicFeatureActivity.CLASS_INIT;
                // A disabled switch sends nothing, which lets code change the checked state while
                // the switch is disabled without starting a request.
                if (compoundButton.isEnabled()) {
                    basicFeatureActivity.showLoading(true);
                    DeviceSettingActions deviceSettingActions = basicFeatureActivity.settingActions;
                    // Checked maps to 1 and unchecked maps to 0, the same mapping used in cases 1,
                    // 3 and 4.
                    DeviceManager.getInstance().setLedEnable(isChecked ? 1 : 0, new CallbackDispatcher(deviceSettingActions, 10));
                    return;
                }
                return;
            }
            case 1: {
                int classInit = BasicFeatureActivity.CLASS_INIT;
                if (compoundButton.isEnabled()) {
                    basicFeatureActivity.showLoading(true);
                    DeviceSettingActions deviceSettingActions = basicFeatureActivity.settingActions;
                    DeviceManager.getInstance().setRotateEnable(isChecked ? 1 : 0, new CallbackRouter(deviceSettingActions, 21));
                    return;
                }
                return;
            }
            case 2: {
                int classInit = BasicFeatureActivity.CLASS_INIT;
                if (compoundButton.isEnabled()) {
                    basicFeatureActivity.showLoading(true);
                    DeviceSettingActions deviceSettingActions = basicFeatureActivity.settingActions;
                    // Unlike the other settings, the time type is sent as a boolean.
                    DeviceManager.getInstance().setTimeType(isChecked, new MultiCallback2(deviceSettingActions, 12));
                    return;
                }
                return;
            }
            case 3: {
                int classInit = BasicFeatureActivity.CLASS_INIT;
                if (compoundButton.isEnabled()) {
                    basicFeatureActivity.showLoading(true);
                    DeviceSettingActions deviceSettingActions = basicFeatureActivity.settingActions;
                    DeviceManager.getInstance().setHumanTrackEnable(isChecked ? 1 : 0, new MultiCallbackAdapter(deviceSettingActions, 28));
                    return;
                }
                return;
            }
            case 4: {
                int classInit = BasicFeatureActivity.CLASS_INIT;
                if (compoundButton.isEnabled()) {
                    basicFeatureActivity.showLoading(true);
                    DeviceSettingActions deviceSettingActions = basicFeatureActivity.settingActions;
                    // Uses code 21 like case 1, but through a `DeviceCallbackRouter` instead of a
                    // `CallbackRouter`, so the two results are routed by different wrapper
                    // classes.
                    DeviceManager.getInstance().setHumanFrameEnable(isChecked ? 1 : 0, new DeviceCallbackRouter(deviceSettingActions, 21));
                    return;
                }
                return;
            }
            default: {
                int classInit = BasicFeatureActivity.CLASS_INIT;
                if (compoundButton.isEnabled()) {
                    BasicFeatureActivity featureActivity = this.activity;
                    // Switching on sends no request here; it only shows an alert, and the two
                    // `BasicFeatureDialogListener` instances (0 and 1) handle its buttons.
                    if (isChecked) {
                        // ask the user to confirm the mechanical installation first
                        CommonUtils2.showCharmAlert(featureActivity, featureActivity.getString(R.string.device_setting_mechanical_install_title), featureActivity.getString(R.string.device_setting_mechanical_install_desc), new BasicFeatureDialogListener(featureActivity, 0), featureActivity.getString(R.string.alert_know), new BasicFeatureDialogListener(featureActivity, 1));
                        return;
                    }
                    // Switching off skips the dialog and sends the chime request right away.
                    featureActivity.showLoading(true);
                    DeviceSettingActions deviceSettingActions = featureActivity.settingActions;
                    DeviceManager.getInstance().setMechanicalChime(1, new DeviceCallbackDispatcher(deviceSettingActions, 23));
                    return;
                }
                return;
            }
        }
    }
}
