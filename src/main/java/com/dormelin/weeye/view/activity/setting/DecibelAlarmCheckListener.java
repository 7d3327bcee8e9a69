/*
 * Each handler acts only when the switch is enabled. It shows loading, then sends the new checked
 * state to the device as 1 or 0, with the result routed to the activity's noiseViewModel through a
 * callback object that carries a fixed mode number.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.CompoundButton;

import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;
import app.callback11.DeviceCallbackDispatcher;
import app.callback11.MultiCallback2;

/**
 * Switch handler for DecibelAlarmActivity: mode 0 controls decibel alarm, any other mode the
 * abnormal-noise detection.
 */
public final class DecibelAlarmCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DecibelAlarmActivity mActivity;
    public final int mMode;

    public DecibelAlarmCheckListener(DecibelAlarmActivity decibelAlarmActivity, int i) {
        this.mMode = i;
        this.mActivity = decibelAlarmActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mMode) {
            case 0:
                int i = DecibelAlarmActivity.DEFAULT_VALUE;
                // Changes made while the switch is disabled send nothing. This lets code set the
                // checked state without triggering a device request.
                if (compoundButton.isEnabled()) {
                    this.mActivity.setLoadingVisible(true);
                    // The current sensitivity is sent along with the new switch state.
                    DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                    // When no device parameters are cached, no sound-detection request is sent.
                    if (deviceParams != null) {
                        // The checked state becomes 1 for on and 0 for off. MultiCallback2 with
                        // mode 13 routes the reply to noiseViewModel.
                        DeviceManager.getInstance().setSoundDetection(z ? 1 : 0, deviceParams.getSoundDetSensitivity(), new MultiCallback2(this.mActivity.noiseViewModel, 13));
                    }
                    return;
                }
                return;
            default:
                int i2 = DecibelAlarmActivity.DEFAULT_VALUE;
                if (compoundButton.isEnabled()) {
                    this.mActivity.setLoadingVisible(true);
                    // Abnormal-noise detection takes only the on/off flag, with no sensitivity.
                    // Its reply goes to noiseViewModel through DeviceCallbackDispatcher with mode
                    // 24.
                    DeviceManager.getInstance().setAbnormalNoiseInspection(z ? 1 : 0, new DeviceCallbackDispatcher(this.mActivity.noiseViewModel, 24));
                    return;
                }
                return;
        }
    }
}
