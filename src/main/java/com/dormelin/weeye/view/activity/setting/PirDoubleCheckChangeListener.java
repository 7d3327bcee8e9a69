/*
 * Sends changes from two PIR switches to the device through DeviceManager. Type 0 sets PIR enable
 * and any other type sets the siren-link option. Each change shows loading and reports to the
 * activity's presenter through a callback wrapper.
 */
package com.dormelin.weeye.view.activity.setting;

import android.widget.CompoundButton;

import app.callback11.DeviceCallbackDispatcher;
import app.callback11.DeviceManager;
import app.callback11.MultiCallback2;
import app.dispatch6.DeviceSettingPage;

public final class PirDoubleCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final PirDoubleActivity activity;

    public PirDoubleCheckChangeListener(PirDoubleActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i2 = this.type;
        PirDoubleActivity activity = this.activity;
        switch (i2) {
            case 0: {
                int i3 = PirDoubleActivity.STATE_OFF;
                // Changes made while the switch is disabled send nothing and show no loading, so
                // setting the checked state on a disabled switch does not reach the device.
                if (compoundButton.isEnabled()) {
                    activity.setLoadingVisible(true);
                    DeviceSettingPage deviceSettingPage = activity.presenter;
                    deviceSettingPage.getClass();
                    // The boolean is sent as 1 or 0, and the result comes back to the presenter
                    // through MultiCallback2 with 18.
                    DeviceManager.getInstance().setFlightPirEnable(z ? 1 : 0, new MultiCallback2(deviceSettingPage, 18));
                }
                return;
            }
            default: {
                int i4 = PirDoubleActivity.STATE_OFF;
                if (compoundButton.isEnabled()) {
                    activity.setLoadingVisible(true);
                    DeviceSettingPage deviceSettingPage2 = activity.presenter;
                    deviceSettingPage2.getClass();
                    // The siren-link setting uses a DeviceCallbackDispatcher with 29 instead of
                    // MultiCallback2, but it reaches the same presenter.
                    DeviceManager.getInstance().setFlightLinkSirenEnable2(z ? 1 : 0, new DeviceCallbackDispatcher(deviceSettingPage2, 29));
                }
                return;
            }
        }
    }
}
