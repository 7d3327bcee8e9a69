/*
 * Screen for advanced device settings, with an H.265 encode-mode switch and an ONVIF settings row.
 * onCreate creates a DeviceSettingActions, gives it a Handler and this activity, then calls
 * onBeforeLoad, which hands the intent extras to initArgs. After that runAfterLoad hides the rows
 * the camera does not support, wires ONVIF navigation and syncs the views from DeviceManager's
 * cached deviceParams. Every camera check reads deviceActions.getCameraInfo(), so deviceActions
 * must exist before either load step runs.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;
import app.dispatch6.DeviceSettingActions;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.hunting.listener.ActivityMessageCallback;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

public class AdvancedSettingsActivity extends BaseActivity {
    public static final int INIT_FLAG = 0;
    /**
     * Capability values at or below this hide the related row in runAfterLoad.
     */
    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.layout_encode_mode)
    View layoutEncodeMode;

    @BindView(R.id.layout_onvif_settings)
    View layoutOnvifSettings;

    @BindView(R.id.switch_encode_mode)
    SwitchButton switchEncodeMode;

    /**
     * Holder of the camera info that every check and navigation here reads; it is created in
     * onCreate before the load steps.
     */
    public DeviceSettingActions deviceActions;

    @Override
    public final void onBeforeLoad() {
        deviceActions.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_advanced));

        // For example, getVec() of 0 hides the encode-mode row, while 1 leaves it shown; getSvc()
        // is treated the same way for the ONVIF row below.
        if (deviceActions.getCameraInfo().getVec() <= DEFAULT_VALUE) {
            layoutEncodeMode.setVisibility(View.GONE);
        }

        if (deviceActions.getCameraInfo().getSvc() <= DEFAULT_VALUE) {
            layoutOnvifSettings.setVisibility(View.GONE);
        }

        layoutOnvifSettings.setOnClickListener(v -> {
            // A positive getOvf() opens the ONVIF list, keyed only by device ID. Otherwise the
            // setup screen opens and receives the whole serialized camera info.
            if (deviceActions.getCameraInfo().getOvf() > 0) {
                ArouterHelper.EnhanceWithNavi.withString("uuid", deviceActions.getCameraInfo().getDeviceID())
                        .navigation(AdvancedSettingsActivity.this, "/app/device/activity/onvif/list");
            } else {
                ArouterHelper.EnhanceWithNavi.withSerialize("cameraInfo", deviceActions.getCameraInfo())
                        .navigation(AdvancedSettingsActivity.this, "/app/device/set/onvif/activity");
            }
        });

        // Runs after the visibility checks so the switch and ONVIF row reflect the current device
        // setting on first display, and after the click listener, which makes the row clickable
        // again.
        refreshEncodeAndOnvif();

        // Attached last, so the state set by refreshEncodeAndOnvif above reaches no listener and
        // is not treated as a user change.
        switchEncodeMode.setOnCheckedChangeListener(new SettingToggleListener(this, 8));
    }

    public final void refreshEncodeAndOnvif() {
        DeviceParams settingInfo = DeviceManager.getInstance().deviceParams;
        // With no fetched parameters yet, the switch and the ONVIF row keep their layout defaults.
        if (settingInfo == null) return;

        setSwitchStateSilently(switchEncodeMode, settingInfo.getH265Enable() == 1);

        // Example: H.265 on (1) and getOvf() of 0 give grey text, a hidden arrow and a row that
        // cannot be clicked. H.265 off, or getOvf() of 1 or more, restores dark text, the arrow
        // and clickability.
        if (settingInfo.getH265Enable() == 1 && deviceActions.getCameraInfo().getOvf() < 1) {
            ((TextView) findViewById(R.id.tv_onvif)).setTextColor(getColor(R.color.font_light));
            findViewById(R.id.iv_arrow).setVisibility(View.GONE);
            layoutOnvifSettings.setClickable(false);
        } else {
            ((TextView) findViewById(R.id.tv_onvif)).setTextColor(getColor(R.color.font_dark));
            findViewById(R.id.iv_arrow).setVisibility(View.VISIBLE);
            layoutOnvifSettings.setClickable(true);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_advanced_settings_2);
        deviceActions = new DeviceSettingActions(0);
        // Handler(Callback) binds to the looper of the thread running onCreate, so the messages it
        // delivers are handled by ActivityMessageCallback on the UI thread.
        deviceActions.value = new Handler(new ActivityMessageCallback(deviceActions, 4));
        deviceActions.activity = AdvancedSettingsActivity.this;
        // initArgs receives the extras before runAfterLoad reads getCameraInfo().
        onBeforeLoad();
        runAfterLoad();
    }
}
