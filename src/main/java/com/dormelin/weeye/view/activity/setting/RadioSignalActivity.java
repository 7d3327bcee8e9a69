/*
 * Shows one switch for the device's wireless chime setting and keeps it in step with the shared
 * device params held by DeviceManager. onCreate builds the DeviceSettingActions presenter, then
 * onBeforeLoad hands it the intent extras, and runAfterLoad fills the switch and attaches its
 * change listener. When a setting call finishes, onSettingResult hides the loading indicator,
 * resyncs the switch and shows a success or failure toast.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import app.callback11.DeviceManager;
import app.dispatch6.DeviceSettingActions;
import app.hunting.listener.ActivityMessageCallback;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

public class RadioSignalActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public DeviceSettingActions presenter;

    @BindView(R.id.switch_radio_signal)
    SwitchButton switch_radio_signal;

    @Override
    public final void finish() {
        // Any close that goes through finish() reports RESULT_OK, whether or not a setting
        // changed.
        setResult(RESULT_OK);
        super.finish();
    }

    public final void onSettingResult(boolean status) {
        dismissLoading();
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            // The switch is redrawn from the stored params, not from the tap, so after either
            // outcome it shows the value DeviceManager holds; only 1 counts as on.
            setSwitchStateSilently(switch_radio_signal, deviceParams.getWirelessChimeEnable() == 1);

        }
        if (status) {
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(RadioSignalActivity.this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_bell_radio));
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            setSwitchStateSilently(switch_radio_signal, deviceParams.getWirelessChimeEnable() == 1);
        }
        // The listener is attached after the initial state is set, so loading the current value
        // cannot reach it.
        switch_radio_signal.setOnCheckedChangeListener(new SettingToggleListener(this, 25));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_signal);
        ConfigUtils.setDefaultStatusBar(this);

        DeviceSettingActions actions = new DeviceSettingActions(7);
        actions.value = new Handler(new ActivityMessageCallback(actions, 16));
        actions.activity = this;
        // The presenter must be in place here because onBeforeLoad calls initArgs on it right
        // after.
        presenter = actions;

        onBeforeLoad();
        runAfterLoad();
    }
}
