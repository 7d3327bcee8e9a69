/*
 * Shows the battery management screen. onCreate calls only runAfterLoad, which finds the views and
 * then calls onBeforeLoad as its last step. onBeforeLoad wires the guide row and requests the
 * device parameters through the DeviceManager singleton, with a CallbackDispatcher bound to this
 * activity. The percent and style views are kept in fields rather than locals, so they stay
 * reachable after setup.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import maps.delegate.CallbackDispatcher;

import app.callback11.DeviceManager;

public class HuntBatteryManagerActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public RelativeLayout percentLayout;
    public TextView percentText;
    public TextView styleText;
    public RelativeLayout guideLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_battery_manager);

        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        CameraInfo cameraInfo = null;
        if (getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }

        // guideLayout is set only in runAfterLoad. That is why onBeforeLoad runs at the end of
        // runAfterLoad, and calling it any earlier would throw a NullPointerException here.
        guideLayout.setOnClickListener(new ItemClickHandler(24));

        DeviceManager deviceManager = DeviceManager.getInstance();
        deviceManager.cameraController.getDeviceParams(new CallbackDispatcher(this, 9));
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getResources().getString(R.string.com_camera_setting_battery_management));

        LinearLayout group1 = findViewById(R.id.group1);
        percentLayout = findViewById(R.id.layout_battery_percent);
        percentText = findViewById(R.id.tv_battery_percent);
        RelativeLayout styleLayout = findViewById(R.id.layout_battery_style);
        styleText = findViewById(R.id.tv_battery_style);
        RelativeLayout useTotalLayout = findViewById(R.id.layout_battery_use_total);
        guideLayout = findViewById(R.id.rl_battery_guide);
        RelativeLayout lockLayout = findViewById(R.id.layout_battery_lock);

        // Must stay after the findViewById calls above, because onBeforeLoad uses guideLayout.
        onBeforeLoad();
    }

}
