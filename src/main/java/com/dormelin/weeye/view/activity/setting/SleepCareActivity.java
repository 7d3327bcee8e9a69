/*
 * Builds the sleep-care settings screen for one camera, showing each row only when the camera's
 * capability value for it is above zero or CameraInfoUtils reports PIR, plv or RGB support.
 * onBeforeLoad must run before runAfterLoad, since the latter needs cameraInfo and returns early
 * without it. Switch and summary states are not stored here: refreshSwitches, refreshDetectionText
 * and refreshHumidityAlarm redraw them from the DeviceManager's shared DeviceParams, and they run
 * again after onSetResult and after a child screen returns RESULT_OK. Switch toggles go to
 * SwitchChangeListener with one index per switch, and row taps open the detail screens through
 * onClick.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.device.CameraInfoUtils;
import app.callback11.DeviceManager;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

/**
 * 睡眠关怀设置
 */
public class SleepCareActivity extends BaseActivity implements View.OnClickListener {

    public View layoutDetection;
    public View layoutMotionDetection;
    public TextView tvMotionDetection;
    public View layoutPir;
    public TextView tvPir;
    public View layoutSleepDetection;
    public SwitchButton switchSleepDetection;
    public View layoutWakeDetection;
    public SwitchButton switchWakeDetection;
    public View layoutMusicSoothes;
    public SwitchButton switchMusicSoothes;
    public View layoutCryDetection;
    public View layoutHumidity;
    public View layoutSootheCry;
    public View layoutNightLight;
    public View layoutVitalSigns;
    public TextView tvHumidityAlarm;
    /**
     * tvHumidityAlarm holds the row's title and tvHumidityAlarm2 its on/off summary.
     */
    public TextView tvHumidityAlarm2;
    public SwitchButton switchCryDetection;
    public View layoutCover;
    public SwitchButton switchCover;
    public View layoutDown;
    public SwitchButton switchDown;
    public TextView tvNightLight;
    public TextView tvGoHome;
    public CameraInfo cameraInfo;
    /**
     * Created on first use by showSdCardDialog and reused afterwards.
     */
    public MessageDialog sdCardDialog;
    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_care_sleep);
        ConfigUtils.setDefaultStatusBar(this);
        // onBeforeLoad resolves the camera before runAfterLoad binds views that depend on it.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        if (getIntent().getExtras() != null) {
            // The extra takes priority and the manager's camera is the fallback; both can be
            // missing.
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
        if (cameraInfo == null) cameraInfo = DeviceManager.getInstance().cameraInfo;
    }

    @Override
    public final void runAfterLoad() {
        // The title is set before the null check, so the header shows even when no camera is
        // available and the rest of the screen stays unbound.
        setTitle2(getString(R.string.device_setting_sleep_care));
        if (cameraInfo == null) return;
        layoutDetection = findViewById(R.id.layout_detection);
        layoutMotionDetection = findViewById(R.id.layout_motion_detection);
        tvMotionDetection = findViewById(R.id.tv_motion_detection);
        layoutPir = findViewById(R.id.layout_pir);
        tvPir = findViewById(R.id.tv_pir);
        layoutSleepDetection = findViewById(R.id.layout_sleep_detection);
        switchSleepDetection = findViewById(R.id.switch_sleep_detection);
        layoutWakeDetection = findViewById(R.id.layout_wake_detection);
        switchWakeDetection = findViewById(R.id.switch_wake_detection);
        layoutCryDetection = findViewById(R.id.layout_cry_detection);
        switchCryDetection = findViewById(R.id.switch_cry_detection);
        layoutMusicSoothes = findViewById(R.id.layout_music_soothes);
        switchMusicSoothes = findViewById(R.id.switch_music_soothes);
        layoutSootheCry = findViewById(R.id.layout_soothe_cry);
        layoutCover = findViewById(R.id.layout_cover_detection);
        switchCover = findViewById(R.id.switch_cover_detection);
        layoutDown = findViewById(R.id.layout_down_detection);
        switchDown = findViewById(R.id.switch_down_detection);
        layoutHumidity = findViewById(R.id.rl_temperature_humidity_alarm);
        tvHumidityAlarm = findViewById(R.id.tv_temperature_humidity_alarm);
        tvHumidityAlarm2 = findViewById(R.id.tv_temperature_humidity_alarm2);
        layoutVitalSigns = findViewById(R.id.layout_vital_signs);
        layoutNightLight = findViewById(R.id.layout_night_light);
        tvNightLight = findViewById(R.id.tv_night_light);
        tvGoHome = findViewById(R.id.tv_go_home);
        layoutMotionDetection.setOnClickListener(this);
        layoutPir.setOnClickListener(this);
        layoutHumidity.setOnClickListener(this);
        layoutVitalSigns.setOnClickListener(this);
        layoutNightLight.setOnClickListener(this);
        tvGoHome.setOnClickListener(this);
        layoutSootheCry.setOnClickListener(this);
        if (CameraInfoUtils.hasPirDetect(cameraInfo)) {
            layoutPir.setVisibility(View.VISIBLE);
        } else {
            layoutPir.setVisibility(View.GONE);
        }
        if ((CameraInfoUtils.hasPlv(cameraInfo))) {
            layoutMotionDetection.setVisibility(View.VISIBLE);
        } else {
            layoutMotionDetection.setVisibility(View.GONE);
        }
        // The whole detection group hides only when both of its rows are hidden; for example, a
        // camera with PIR but no plv keeps the group with just the PIR row.
        if (layoutPir.getVisibility() != View.VISIBLE && layoutMotionDetection.getVisibility() != View.VISIBLE) {
            layoutDetection.setVisibility(View.GONE);
        } else {
            layoutDetection.setVisibility(View.VISIBLE);
            refreshDetectionText();
        }
        // spst controls the sleep and wake rows together, each with its own listener index.
        if (cameraInfo.getSpst() > 0) {
            layoutSleepDetection.setVisibility(View.VISIBLE);
            switchSleepDetection.setOnCheckedChangeListener(new SwitchChangeListener(this, 0));
            layoutWakeDetection.setVisibility(View.VISIBLE);
            switchWakeDetection.setOnCheckedChangeListener(new SwitchChangeListener(this, 1));
        } else {
            layoutSleepDetection.setVisibility(View.GONE);
            layoutWakeDetection.setVisibility(View.GONE);
        }
        // The music and soothe rows sit under cry detection and hide with it; when cry detection
        // is supported, refreshSwitches settles their visibility again from the device's cry
        // detection state.
        if (cameraInfo.getBcd() > 0) {
            layoutCryDetection.setVisibility(View.VISIBLE);
            switchCryDetection.setOnCheckedChangeListener(new SwitchChangeListener(this, 2));
            if (cameraInfo.getMst() > 0) {
                switchMusicSoothes.setOnCheckedChangeListener(new SwitchChangeListener(this, 3));
            } else {
                // With no music soothing capability the row hides and gets no listener.
                layoutMusicSoothes.setVisibility(View.GONE);
            }
            if (cameraInfo.getCycf() > 0) {
                layoutSootheCry.setVisibility(View.VISIBLE);
            } else {
                layoutSootheCry.setVisibility(View.GONE);
            }
        } else {
            layoutCryDetection.setVisibility(View.GONE);
            layoutMusicSoothes.setVisibility(View.GONE);
            layoutSootheCry.setVisibility(View.GONE);
        }
        if (cameraInfo.getCfs() > 0) {
            layoutCover.setVisibility(View.VISIBLE);
            switchCover.setOnCheckedChangeListener(new SwitchChangeListener(this, 4));
        } else {
            layoutCover.setVisibility(View.GONE);
        }

        if (cameraInfo.getLds() > 0) {
            layoutDown.setVisibility(View.VISIBLE);
            switchDown.setOnCheckedChangeListener(new SwitchChangeListener(this, 5));
        } else {
            layoutDown.setVisibility(View.GONE);
        }
        if (cameraInfo.getTha() > 0) {
            layoutHumidity.setVisibility(View.VISIBLE);
            // The title names what the camera senses: ttc and hts together give the combined
            // label, either one alone gives its own label, and neither leaves the layout's text.
            if (cameraInfo.getTtc() > 0 && cameraInfo.getHts() > 0) {
                tvHumidityAlarm.setText(getResources().getString(R.string.device_humiture_alarm));
            } else {
                if (cameraInfo.getTtc() > 0) {
                    tvHumidityAlarm.setText(getResources().getString(R.string.device_temperature_alarm));
                } else if (cameraInfo.getHts() > 0) {
                    tvHumidityAlarm.setText(getResources().getString(R.string.device_humiture_alarm1));
                }
            }
            // The summary is filled here and again by refreshSwitches once params are loaded.
            refreshHumidityAlarm();
        } else {
            layoutHumidity.setVisibility(View.GONE);
        }

        if (cameraInfo.getVsd() > 0) {
            layoutVitalSigns.setVisibility(View.VISIBLE);
        } else {
            layoutVitalSigns.setVisibility(View.GONE);
        }
        // The row depends on RGB support; its state comes from the abilities query in
        // refreshSwitches.
        if (CameraInfoUtils.hasRgb(cameraInfo)) {
            layoutNightLight.setVisibility(View.VISIBLE);
        } else {
            layoutNightLight.setVisibility(View.GONE);
        }
        // Applies the device's stored values only after every row and listener exists.
        refreshSwitches();
    }

    /**
     * Reapplies all switch states and dependent rows from the shared DeviceParams. It does nothing
     * until those params are loaded, and it asks the device for the night light's state ("1014",
     * shown by SleepCareCallback.onRefresh) when RGB is supported.
     */
    public final void refreshSwitches() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) return;
        refreshDetectionText();
        setSwitchChecked(switchSleepDetection, deviceParams.getSleepRemindSwitch() == 1);
        setSwitchChecked(switchWakeDetection, deviceParams.getWakeRemindSwitch() == 1);
        setSwitchChecked(switchCryDetection, deviceParams.getCryDetEnable() == 1);
        setSwitchChecked(switchCover, deviceParams.getCoverDetEnable() == 1);
        setSwitchChecked(switchDown, deviceParams.getDownDetEnable() == 1);
        refreshHumidityAlarm();
        if (CameraInfoUtils.hasRgb(cameraInfo)) {
            DeviceManager.getInstance().queryDeviceAbilities(new SleepCareCallback(this, 6));
        }
        // The music and soothe rows follow the stored cry detection flag, so turning cry detection
        // off hides them on the next refresh; a capability of zero leaves each row as runAfterLoad
        // set it.
        if (cameraInfo.getMst() > 0) {
            if (deviceParams.getCryDetEnable() == 1) {
                setSwitchChecked(switchMusicSoothes, deviceParams.getBabyMusicSoothes() == 1);
                layoutMusicSoothes.setVisibility(View.VISIBLE);
            } else {
                layoutMusicSoothes.setVisibility(View.GONE);
            }
        }
        if (cameraInfo.getCycf() > 0) {
            if (deviceParams.getCryDetEnable() == 1) {
                layoutSootheCry.setVisibility(View.VISIBLE);
            } else {
                layoutSootheCry.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the PIR and motion summaries from the shared params and does nothing until they are
     * loaded. Sensitivity 0, 1 and 2 map to low, medium and high, and any other value also shows
     * medium; for example, a motion sensitivity of 5 reads medium. Disabled detection shows off.
     */
    public final void refreshDetectionText() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) return;
        if (deviceParams.getPirDetEnable() == 1) {
            // Devices with plv show an empty summary when it is on. A
            // pir value of 2 shows a plain "on".
            if (CameraInfoUtils.hasPlv(cameraInfo)) {
                tvPir.setText("");
            } else {
                if (cameraInfo.getPir() == 2) {
                    tvPir.setText(R.string.com_on);
                } else {
                    if (deviceParams.getPirDetSensitivity() == 0) {
                        tvPir.setText(R.string.device_setting_motion_low);
                    } else if (deviceParams.getPirDetSensitivity() == 1) {
                        tvPir.setText(R.string.device_setting_motion_medium);
                    } else if (deviceParams.getPirDetSensitivity() == 2) {
                        tvPir.setText(R.string.device_setting_motion_high);
                    } else {
                        tvPir.setText(R.string.device_setting_motion_medium);
                    }
                }
            }
        } else {

            tvPir.setText(R.string.com_off);
        }
        if (deviceParams.getMotionDetEnable() == 1) {
            if (deviceParams.getMotionDetSensitivity() == 0) {
                tvMotionDetection.setText(R.string.device_setting_motion_low);
            } else if (deviceParams.getMotionDetSensitivity() == 1) {
                tvMotionDetection.setText(R.string.device_setting_motion_medium);
            } else if (deviceParams.getMotionDetSensitivity() == 2) {
                tvMotionDetection.setText(R.string.device_setting_motion_high);
            } else {
                tvMotionDetection.setText(R.string.device_setting_motion_medium);
            }
        } else {
            tvMotionDetection.setText(R.string.com_off);
        }
    }

    /**
     * Ends a setting change: it hides the loading indicator, redraws every switch from the shared
     * params so each matches whatever those params now hold, then reports success or failure.
     */
    public final void onSetResult(boolean success) {
        dismissLoading();
        refreshSwitches();
        if (success) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Request codes 3, 44, 1 and 2 start screens for a result, but onActivityResult treats
        // every request code alike; the vital signs and soothe screens start without a result. The
        // bundle passed is empty.
        if (id == R.id.layout_motion_detection) {
            startActivityForResultWithBundle(MotionActivity.class, bundle, 3);
        } else if (id == R.id.layout_pir) {
            startActivityForResultWithBundle(PirActivity.class, bundle, 44);
        } else if (id == R.id.rl_temperature_humidity_alarm) {
            startActivityForResultWithBundle(TempHumidityAlarmActivity.class, bundle, 1);
        } else if (id == R.id.layout_vital_signs) {
            startActivityWithBundle(VitalSignsDetectionActivity.class, bundle);
        } else if (id == R.id.layout_night_light) {
            startActivityForResultTo(NightLightSettingActivity.class, 2);
        } else if (id == R.id.tv_go_home) {
            // isFastClick drops rapid repeat taps so the route or screen is not opened twice.
            if (!CommonUtils3.isFastClick()) {
                CommonUtils3.navigate("/app/main/activity");
            }
        } else if (id == R.id.layout_soothe_cry) {
            if (!CommonUtils3.isFastClick()) {
                startActivityWithBundle(SootheCryActivity.class, bundle);
            }
        }
    }

    /**
     * Static helper that works on the given activity: it builds the message dialog once, with its
     * confirm listener, and shows it only if it is not already showing, so repeated calls never
     * stack dialogs.
     */
    public static void showSdCardDialog(SleepCareActivity activity) {
        if (activity.sdCardDialog == null) {
            activity.sdCardDialog = CommonUtils2.createMessageDialog(
                    activity,
                    activity.getString(R.string.alert_tips),
                    activity.getString(R.string.device_play_music_need_sd),
                    activity.getString(R.string.com_ok),
                    new SettingDialogClickListener(activity, 25),
                    null,
                    null,
                    false);
        }
        if (!activity.sdCardDialog.isShowing()) {
            activity.sdCardDialog.show();
        }
    }


    /**
     * Does nothing until params load; any enable value other than 1 reads as off.
     */
    public final void refreshHumidityAlarm() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) return;
        if (deviceParams.getTempHumidityAlarmEnable() == 1) {
            tvHumidityAlarm2.setText(R.string.scene_push_message_open);
        } else {
            tvHumidityAlarm2.setText(R.string.com_off);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; on it the summaries and the night light state are refreshed,
        // but the switches are not.
        if (i2 == -1) {
            refreshDetectionText();
            refreshHumidityAlarm();
            if (CameraInfoUtils.hasRgb(cameraInfo)) {
                DeviceManager.getInstance().queryDeviceAbilities(new SleepCareCallback(this, 6));
            }
        }
    }
}
