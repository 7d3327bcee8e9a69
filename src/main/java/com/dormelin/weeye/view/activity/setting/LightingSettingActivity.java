/*
 * Shows a light-settings menu for the current camera and opens one sub-screen per row. onCreate
 * inflates the layout, then onBeforeLoad takes the camera info held by DeviceManager, and
 * runAfterLoad finds the four rows, makes this activity their click listener and hides the rows
 * the camera's reported capabilities don't allow. onClick maps the tapped row's id to a target
 * activity, launching three of the four for a result with an empty bundle.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.CameraInfoUtils;
import app.util.ConfigUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import app.callback11.DeviceManager;

@Route(path = "/app/device/set/lighting/activity")
public class LightingSettingActivity extends BaseActivity implements View.OnClickListener {

    public CameraInfo cameraInfo;
    public View layout_light_setting;
    public View layout_light_schedule;
    public View layout_night_light;
    public View layout_light_motion;

    @Override
    public final void onBeforeLoad() {
        // This is read once; runAfterLoad depends on it, so onBeforeLoad has to run first.
        cameraInfo = DeviceManager.getInstance().cameraInfo;
        DeviceManager.getInstance().getClass();
    }

    @Override
    public final void runAfterLoad(){
        setTitle2(getString(R.string.device_setting_light_setting));
        // Without camera info nothing is looked up or wired, so every row keeps its layout's
        // default visibility and does not respond to clicks.
        if (cameraInfo == null) return;
        layout_night_light = findViewById(R.id.layout_night_light);
        layout_light_motion = findViewById(R.id.layout_light_motion);
        layout_light_schedule = findViewById(R.id.layout_light_schedule);
        layout_light_setting = findViewById(R.id.layout_light_setting);
        layout_night_light.setOnClickListener(this);
        layout_light_motion.setOnClickListener(this);
        layout_light_schedule.setOnClickListener(this);
        layout_light_setting.setOnClickListener(this);
        if (CameraInfoUtils.hasRgb(cameraInfo)) {
            layout_night_light.setVisibility(View.VISIBLE);
        } else {
            layout_night_light.setVisibility(View.GONE);
        }
        // The motion and schedule rows share one condition: hasLot must hold, getLot must be zero
        // or below, and getFlt must not be 2. For example, getLot 0 with getFlt 1 shows both rows,
        // while getFlt 2 hides both.
        if (CameraInfoUtils.hasLot(cameraInfo) && cameraInfo.getLot() <= 0 && cameraInfo.getFlt() != 2) {
            layout_light_motion.setVisibility(View.VISIBLE);
        } else {
            layout_light_motion.setVisibility(View.GONE);
        }
        if (CameraInfoUtils.hasLot(cameraInfo) && cameraInfo.getLot() <= 0 && cameraInfo.getFlt() != 2) {
            layout_light_schedule.setVisibility(View.VISIBLE);
        } else {
            layout_light_schedule.setVisibility(View.GONE);
        }
        // The general light-setting row needs only hasLot, so it can stay visible while the motion
        // and schedule rows are hidden.
        if (CameraInfoUtils.hasLot(cameraInfo) ) {
            layout_light_setting.setVisibility(View.VISIBLE);
        } else {
            layout_light_setting.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        if (id == R.id.layout_night_light) {
            startActivityTo(NightLightSettingActivity.class);
        } else if (id == R.id.layout_light_motion) {
            // A pir type of 2 opens PirDoubleActivity; any other value opens LightPirActivity.
            // Both use request code 62.
            if (CameraInfoUtils.getPirType(cameraInfo) == 2) {
                startActivityForResultWithBundle(PirDoubleActivity.class, bundle, 62);
            } else {
                startActivityForResultWithBundle(LightPirActivity.class, bundle, 62);
            }
        } else if (id == R.id.layout_light_schedule) {
            // Schedule and general setting both use request code 61, so a returned result cannot
            // be told apart by its request code alone.
            startActivityForResultWithBundle(LightScheduleActivity.class, bundle, 61);
        } else if (id == R.id.layout_light_setting) {
            startActivityForResultWithBundle(LightSettingActivity.class, bundle, 61);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lighting_setting);
        ConfigUtils.setDefaultStatusBar(this);
        // Order matters: runAfterLoad returns early if onBeforeLoad has not yet filled cameraInfo.
        onBeforeLoad();
        runAfterLoad();
    }
}
