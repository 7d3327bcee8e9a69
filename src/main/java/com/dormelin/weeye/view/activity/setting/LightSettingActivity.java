/*
 * Light settings screen for the current camera, also reachable through its router path.
 * onBeforeLoad reads CameraInfo, the PIR type and DeviceParams from the shared DeviceManager.
 * runAfterLoad then shows or hides sections by the camera's capability fields and firmware
 * version, and fills in the brightness and the manual lighting duration. Clicks open sub-screens
 * for a result, and onResume refreshes the duration label. On finish the screen returns RESULT_OK
 * if it was marked as changed.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.CameraInfoUtils;
import app.util.ConfigUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback11.DeviceManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.FlightParams;
import com.tencent.mm.opensdk.channel.OooO00o_2;

@Route(path = "/app/device/set/light/activity")
public class LightSettingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.layout_flight)
    View layoutFlight;
    @BindView(R.id.layout_flight_3t)
    View layoutFlight3T;
    @BindView(R.id.seek_bar_brightness)
    SeekBar seekBarBrightness;
    @BindView(R.id.layout_light_adjust)
    View layoutLightAdjust;
    @BindView(R.id.tv_brightness)
    TextView tvBrightness;
    @BindView(R.id.layout_night_light)
    View layout_night_light;
    @BindView(R.id.tv_light_duration)
    TextView tv_light_duration;
    @BindView(R.id.layout_light_schedule)
    View layout_light_schedule;

    /**
     * Taken from CameraInfoUtils.getPirType in onBeforeLoad; a value of 2 makes the motion row
     * open PirDoubleActivity instead of LightPirActivity.
     */
    public int lightMode = 1;
    public CameraInfo cameraInfo;
    public DeviceParams deviceParams;
    public String[] durationLabels = new String[0];
    /**
     * Matches durationLabels index for index, 13 entries each: 0 shows the auto-mode label, and
     * 300 (index 7) shows "5min".
     */
    public final int[] durationValues = {0, 10, 20, 30, 40, 50, 60, 300, 600, 900, 1200, 1500, 1800};

    @Override
    public final void onBeforeLoad() {
        // The labels are built here rather than in the field initializer because the first one
        // comes from string resources.
        durationLabels = new String[]{
                getResources().getString(R.string.device_setting_auto_mode),
                "10s", "20s", "30s", "40s", "50s", "60s", "5min",
                "10min", "15min", "20min", "25min", "30min"
        };
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        lightMode = CameraInfoUtils.getPirType(cameraInfo);
        deviceParams = DeviceManager.getInstance().deviceParams;
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_light_setting));
        // With no camera info, this returns before the brightness, duration label and seek bar
        // listener are set, so all layouts keep their defaults.
        if (cameraInfo == null) {
            return;
        }
        // For example, a camera without RGB at version 48 with wml 1 hides the night light row; at
        // version 49 with control allowed, it shows the row.
        if (CameraInfoUtils.hasRgb(cameraInfo) ||
                (cameraInfo.isAllowControl() && cameraInfo.getVer() >= 49 && cameraInfo.getWml() > 0)) {
            layout_night_light.setVisibility(View.VISIBLE);
        } else {
            layout_night_light.setVisibility(View.GONE);
        }

        // A positive lot selects the 3T layout. The schedule row then depends on flt being 2: from
        // version 67 the row shows only when fls is above 0, and before 67 it always shows.
        if (cameraInfo.getLot() > 0) {
            layoutFlight.setVisibility(View.GONE);
            layoutFlight3T.setVisibility(View.VISIBLE);
            if (!CameraInfoUtils.hasLtl(cameraInfo)) {
                layoutLightAdjust.setVisibility(View.GONE);
            }
            // 3t 支持定时
            if (cameraInfo.getFlt() == 2) {
                if (cameraInfo.getVer() >= 67) {
                    layout_light_schedule.setVisibility(cameraInfo.getFls() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    layout_light_schedule.setVisibility(View.VISIBLE);
                }
            } else {
                layout_light_schedule.setVisibility(View.GONE);
            }

        } else {
            if (cameraInfo.getFlt() == 2) {
                layoutFlight.setVisibility(View.GONE);
                layoutFlight3T.setVisibility(View.VISIBLE);
                // In this branch the schedule row is only ever hidden, never shown, so otherwise
                // it keeps the layout's default visibility.
                if (cameraInfo.getVer() >= 67 && cameraInfo.getFls() == 0) {
                    layout_light_schedule.setVisibility(View.GONE);
                }
                if (!CameraInfoUtils.hasLtl(cameraInfo)) {
                    layoutLightAdjust.setVisibility(View.GONE);
                }
            } else {
                // Cameras with neither a positive lot nor flt 2 use the plain flight layout.
                layoutFlight.setVisibility(View.VISIBLE);
                layoutFlight3T.setVisibility(View.GONE);
            }
        }

        if (deviceParams != null) {
            FlightParams flightParams = deviceParams.flightParams;
            int brightness = flightParams.getBrightness();
            // A stored brightness of 0 is shown as 1, so both the seek bar and its label start at
            // 1 rather than 0.
            if (brightness == DEFAULT_VALUE) {
                brightness = 1;
            }
            String percent = OooO00o_2.OooO0oo(brightness, "%");
            seekBarBrightness.setProgress(brightness);
            tvBrightness.setText(percent);
            // The light-on tip is shown only for cameras that CameraInfoUtils reports as power
            // managed.
            if (CameraInfoUtils.isPowerManaged(cameraInfo)) {
                findViewById(R.id.tv_light_on_tip).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.tv_light_on_tip).setVisibility(View.GONE);
            }
        }
        updateDurationLabel();
        seekBarBrightness.setOnSeekBarChangeListener(new SeekBarListener(this, 5));
    }

    /**
     * Reloads deviceParams from DeviceManager on every call, so a duration changed on a sub-screen
     * appears on resume. Matching is a linear search, so a stored 600 selects index 8, "10min". A
     * value not in the table leaves the label unchanged.
     */
    public final void updateDurationLabel() {
        deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            for (int i = 0; i < durationValues.length; i++) {
                if (deviceParams.flightParams.getManualLightingDuration() == durationValues[i]) {
                    tv_light_duration.setText(durationLabels[i]);
                    break;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_light_setting);
        ConfigUtils.setDefaultStatusBar(this);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs when the screen comes back from the sub-screens opened in onViewClicked.
        updateDurationLabel();
    }

    @OnClick
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        if (id == R.id.rl_motion) {
            if (lightMode == 2) {
                startActivityForResultWithBundle(PirDoubleActivity.class, bundle, 62);
            } else {
                startActivityForResultWithBundle(LightPirActivity.class, bundle, 62);
            }

        } else if (id == R.id.rl_schedule) {
            startActivityForResultWithBundle(LightScheduleActivity.class, bundle, 61);
        } else if (id == R.id.layout_light_duration) {
            // Only the duration screen receives cameraInfo and deviceParams through the bundle;
            // the other targets read them from their own sources.
            bundle.putSerializable("cameraInfo", cameraInfo);
            bundle.putSerializable("deviceParams", deviceParams);
            startActivityForResultWithBundle(LightManualLightingTimeActivity.class, bundle, 61);
        } else if (id == R.id.layout_light_schedule) {
            // The flag tells SleepTimeListActivity to work on the lighting plan.
            bundle.putBoolean("isLightingPlan", true);
            startActivityForResultWithBundle(SleepTimeListActivity.class, bundle, 61);
        } else if (id == R.id.layout_night_light) {
            // Cameras with a positive wml open the warm light screen, and all others open the
            // night light screen.
            if (cameraInfo.getWml() > 0) {
                startActivityTo(WarmLightSettingActivity.class);
            } else {
                startActivityTo(NightLightSettingActivity.class);
            }
        }
    }

    /** Set once something was changed here, so the opener refreshes on return. */
    public boolean changed;

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public void finish() {
        // Without the flag, finish leaves the result at its default and does not set RESULT_OK.
        if (changed) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
