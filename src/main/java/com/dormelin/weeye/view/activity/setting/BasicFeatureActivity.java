/*
 * Builds one DeviceSettingActions object and gives it both this activity and a Handler whose
 * callback is this class, so requests and their answers meet here. onCreate then runs onBeforeLoad
 * and runAfterLoad itself, in that order: extras first, then the stored state on the switches,
 * then the listeners. Taps on the switches go to BasicFeatureCheckListener, and taps on the rows
 * go to onViewClicked, which opens the next screen with this screen's own extras.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.DeviceManager;
import app.dispatch6.DeviceSettingActions;
import app.util.ConfigUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;

/**
 * The device's basic features: LED, picture rotation, 12-hour time, human tracking and frame,
 * mechanical chime, and the rows that open the other setting screens. Each switch sends its
 * setting through the shared actions; the answer comes back as a message to the handler kept in
 * settingActions.value (odd codes and 3011 are successes, the next code the failure).
 */
public class BasicFeatureActivity extends BaseActivity implements Handler.Callback {
    public static final int playPager = 0;
    public static final int CLASS_INIT = 0;

    /**
     * runAfterLoad and showSwitches use these views without null checks, so they must be bound
     * before runAfterLoad runs.
     */
    public SwitchButton switchLed;
    public RelativeLayout layoutLed;
    public SwitchButton switchRotate;
    public RelativeLayout layoutTimeSetting;
    public SwitchButton switchTimeFormat;
    public SwitchButton switchHumanTrack;
    public SwitchButton switchHumanFrame;
    public RelativeLayout layoutRotate;
    public RelativeLayout layoutDayNight;
    public RelativeLayout layoutSleep;
    public RelativeLayout layoutHumanTrack;
    public RelativeLayout layoutHumanFrame;
    public RelativeLayout layoutSpeakerVolume;
    public RelativeLayout layoutHostMessage;
    public RelativeLayout layoutMessageSetting;
    public SwitchButton switchMechanicalBell;
    public RelativeLayout layoutMechanicalBell;
    public RelativeLayout layoutWirelessBell;
    public RelativeLayout layoutRadioSignal;
    public RelativeLayout layoutPowerManager;
    public RelativeLayout layoutBatteryLock;
    public RelativeLayout layoutLightMotion;
    public RelativeLayout layoutLightSchedule;
    public RelativeLayout layoutLightSetting;
    public RelativeLayout layout_no_gitter;
    public TextView dayNightValue;

    public DeviceSettingActions settingActions;
    /** The same actions object; the reset dialog hands it its answer. */
    public DeviceSettingActions presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_feature);
        ConfigUtils.setDefaultStatusBar(this);

        DeviceSettingActions actions = new DeviceSettingActions(1);
        actions.activity = this;
        // The Handler is created in onCreate, so it takes the main thread's looper, and
        // handleMessage runs on the UI thread.
        actions.value = new Handler(this);
        settingActions = actions;
        // Both fields point to one object, so code using either name acts on the same state and
        // handler.
        presenter = actions;

        // initArgs has to give the actions this screen's extras before any listener can send a
        // setting.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        // getExtras() is passed as it is and can be null if the screen was opened without extras.
        settingActions.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_basic_feature));
        showSwitches();
        // Listeners go on after the first state is set, so loading sends no request.
        switchLed.setOnCheckedChangeListener(new BasicFeatureCheckListener(this, 0));
        switchRotate.setOnCheckedChangeListener(new BasicFeatureCheckListener(this, 1));
        switchTimeFormat.setOnCheckedChangeListener(new BasicFeatureCheckListener(this, 2));
        switchHumanTrack.setOnCheckedChangeListener(new BasicFeatureCheckListener(this, 3));
        switchHumanFrame.setOnCheckedChangeListener(new BasicFeatureCheckListener(this, 4));
        switchMechanicalBell.setOnCheckedChangeListener(new BasicFeatureCheckListener(this, 5));
        layout_no_gitter.setOnClickListener(new SettingClickHandler(this, 0));
    }

    /** Shows each switch and the day/night mode as the device params hold them. */
    public final void showSwitches() {
        DeviceParams params = DeviceManager.getInstance().deviceParams;
        // With no device params, the switches keep their layout defaults and the day/night text
        // stays as it is.
        if (params == null) {
            return;
        }
        setSwitchStateSilently(switchLed, params.getLedEnable() == 1);
        setSwitchStateSilently(switchRotate, params.getMirrorEnable() == 1);
        setSwitchStateSilently(switchTimeFormat, params.getTimeFormatEnable() == 1);
        setSwitchStateSilently(switchHumanTrack, params.getHumanTrackEnable() == 1);
        setSwitchStateSilently(switchHumanFrame, params.getHumanFrameEnable() == 1);
        // The mechanical chime counts as on only at 2, while every other switch here counts as on
        // at 1; a chime value of 1 shows the switch off.
        setSwitchStateSilently(switchMechanicalBell, params.getMechanicalChimeEnable() == 2);
        String[] names = getResources().getStringArray(R.array.day_night_mode);
        int[] values = getResources().getIntArray(R.array.day_night_mode_value);
        // The loop stops at the shorter array, so arrays of unequal length cannot overrun. If no
        // value matches, the text is left unchanged, and if values repeat, the last match wins.
        // For example, values {0,1,2} and mode 2 give names[2].
        for (int i = 0; i < values.length && i < names.length; i++) {
            if (values[i] == params.getDayNightMode()) {
                dayNightValue.setText(names[i]);
            }
        }
    }

    public void showLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }

    public final boolean isActivityFinished() {
        // Callers can check this before touching the views after the screen has closed.
        return isFinishingOrDestroyed();
    }

    /** Puts the LED switch to the given state without sending it again. */
    public final void updateSwitchState(boolean isOn) {
        // Only the LED switch is covered here, and the silent setter keeps its listener from
        // sending the value back.
        setSwitchStateSilently(switchLed, isOn);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Every answer, success or failure, closes the loading shown when the request went out.
        dismissLoading();
        switch (msg.what) {
            case 2001:
            case 2003:
            case 2005:
            case 2007:
            case 2009:
            case 3011:
                showToastMessage(getString(R.string.toast_set_success));
                // Returning true marks the message as handled, so the Handler does nothing more
                // with it.
                return true;
            default:
                // A failed request shows the stored state again.
                showSwitches();
                showToastMessage(getString(R.string.toast_setting_fail));
                return true;
        }
    }

    public final void onViewClicked(View view) {
        // Every screen opened below gets this screen's extras unchanged, so it works on the same
        // device.
        Bundle extras = getIntent().getExtras();
        int id = view.getId();
        if (id == R.id.layout_day_night) {
            startActivityWithBundle(DayNightActivity.class, extras);
        } else if (id == R.id.layout_sleep) {
            startActivityWithBundle(WifiSleepActivity.class, extras);
        } else if (id == R.id.layout_speaker_volume) {
            startActivityWithBundle(BellVolumeActivity.class, extras);
        } else if (id == R.id.layout_host_message) {
            // Recording the message needs the microphone; SettingCallback opens the screen once granted.
            SettingCallback callback = new SettingCallback(this, extras, 1);
            subscribeAfterPermission(new app.ResultCallback() {
                @Override
                public void onError() {
                    // On a refusal the callback decides what to show, and the message screen is
                    // not opened.
                    callback.onPermissionDenied();
                }

                @Override
                public void onSuccess() {
                    callback.onPermissionGranted();
                }
            }, "android.permission.RECORD_AUDIO");
        } else if (id == R.id.layout_message_setting) {
            startActivityWithBundle(MessageSettingActivity.class, extras);
        } else if (id == R.id.layout_mechanical_bell) {
            // This row flips the switch through setChecked rather than the silent setter, so it
            // should act like a tap on the switch itself.
            switchMechanicalBell.setChecked(!switchMechanicalBell.isChecked());
        } else if (id == R.id.layout_wireless_bell) {
            startActivityWithBundle(WirelessChimeSettingActivity.class, extras);
        } else if (id == R.id.layout_power_manager) {
            startActivityWithBundle(PowerManageActivity.class, extras);
        } else if (id == R.id.layout_battery_lock) {
            startActivityWithBundle(BatteryLockActivity.class, extras);
        } else if (id == R.id.layout_light_motion) {
            startActivityWithBundle(LightPirActivity.class, extras);
        } else if (id == R.id.layout_light_schedule) {
            startActivityWithBundle(LightScheduleActivity.class, extras);
        } else if (id == R.id.layout_light_setting) {
            startActivityWithBundle(LightSettingActivity.class, extras);
        }
    }
}
