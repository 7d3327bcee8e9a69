/*
 * Settings screen for one camera, built like HuntCameraSettingActivity but using the
 * activity_hunt_camera_setting2 layout. onCreate runs onBeforeLoad, which builds the four top
 * tiles and reads "cameraInfo" and "needDefault" from the intent, and then runAfterLoad.
 * runAfterLoad wires each menu row to a CameraSettingClickListener with its own index, fills a
 * two-column grid, and stores the camera and a new FenrofenDeviceController on the DeviceManager
 * singleton. onResume requests the parameters through a CallbackAdapter and refreshes the name
 * stored for the serial number. When needDefault is "yes", onDestroy stops the preview and
 * disconnects.
 */
package com.fenrofen.device.hunting.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AiClickListener;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;
import com.dormelin.weeye.view.adapter.SettingMultiItemAdapter;

import java.util.ArrayList;

import app.devicesetup.span.SpanSizeLookup;


import bitmappool.ReleaseCallback;

import app.device.control.CallbackDispatcher;

import app.util.CommonUtils2;

import app.hunting.listener.HuntCameraNewDialogListener;
import app.hunting.listener.CameraSettingClickListener;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

import app.cloud.order.CallbackAdapter;

public class HuntCameraSettingNewActivity extends BaseActivity {
    /**
     * Its clickListener is set only after the adapter is attached to topRecycler.
     */
    public SettingMultiItemAdapter topAdapter;
    /**
     * Filled once in onBeforeLoad with four tiles and shared with topAdapter.
     */
    public final ArrayList<CameraSettingAddItemBean> items = new ArrayList<>();

    public RecyclerView topRecycler;
    public TextView deviceNameText;

    public ImageView batteryIcon;

    public CameraInfo cameraInfo;
    /**
     * Starts as an empty DeviceParams rather than null and is not assigned in this class.
     */
    public DeviceParams deviceParams = new DeviceParams();
    /**
     * The "" default is replaced by getStringExtra in onBeforeLoad and may become null.
     */
    public String needDefault = "";

    /**
     * Uses index 25 here, where the older screen uses 24.
     */
    public final DismissDialogListener dismissDialogListener = new DismissDialogListener(25);
    public final HuntCameraNewDialogListener dialogListener = new HuntCameraNewDialogListener(this, 0);

    public static final int DEFAULT_INDEX = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_camera_setting2);

        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        // The ids "1" to "4" fix the tile order, from work mode to storage.
        CameraSettingAddItemBean itemBean = new CameraSettingAddItemBean(
                "1", getString(R.string.device_setting_operating_mode), R.drawable.ic_setting_work_mode_t, R.drawable.ic_setting_work_mode_t, null);
        items.add(itemBean);

        itemBean = new CameraSettingAddItemBean(
                "2", getString(R.string.device_setting_photo_management), R.drawable.ic_setting_photo_t, R.drawable.ic_setting_photo_t, null);
        items.add(itemBean);

        itemBean = new CameraSettingAddItemBean(
                "3", getString(R.string.device_setting_motion_detection), R.drawable.ic_setting_pir_t, R.drawable.ic_setting_pir_t, null);
        items.add(itemBean);

        itemBean = new CameraSettingAddItemBean(
                "4", getString(R.string.device_setting_storage_management), R.drawable.ic_setting_sd_t, R.drawable.ic_setting_sd_t, null);
        items.add(itemBean);

        Intent broadcast = getIntent();
        // runAfterLoad uses this value without a null check, so callers must pass "cameraInfo".
        cameraInfo = (CameraInfo) broadcast.getSerializableExtra("cameraInfo");

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and onDestroy treats that as not
        // "yes".
        needDefault = intent.getStringExtra("needDefault");

    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_setting));
        deviceNameText = findViewById(R.id.tv_device_name_info);
        batteryIcon = findViewById(R.id.tv_electric_quantity);
        TextView timeZone = findViewById(R.id.tv_time_zone);

        topRecycler = findViewById(R.id.rv_top);
        RecyclerView normal = findViewById(R.id.rv_main);


        // The twelve CameraSettingClickListener rows use the indices 0 to 11, each exactly once.
        // The AI row uses AiClickListener with index 11.
        findViewById(R.id.layout_device_info).setOnClickListener(new CameraSettingClickListener(this, 3));

        findViewById(R.id.layout_alarm).setOnClickListener(new CameraSettingClickListener(this, 7));

        findViewById(R.id.layout_battery_manager).setOnClickListener(new CameraSettingClickListener(this, 8));

        findViewById(R.id.layout_record_mgr).setOnClickListener(new CameraSettingClickListener(this, 9));

        findViewById(R.id.layout_image).setOnClickListener(new CameraSettingClickListener(this, 10));

        findViewById(R.id.layout_onoff).setOnClickListener(new CameraSettingClickListener(this, 11));

        findViewById(R.id.layout_wifi).setOnClickListener(new CameraSettingClickListener(this, 0));

        findViewById(R.id.layout_ai).setOnClickListener(new AiClickListener(11));

        findViewById(R.id.layout_system).setOnClickListener(new CameraSettingClickListener(this, 1));

        findViewById(R.id.layout_us).setOnClickListener(new CameraSettingClickListener(this, 2));

        findViewById(R.id.layout_check).setOnClickListener(new CameraSettingClickListener(this, 4));

        findViewById(R.id.layout_common).setOnClickListener(new CameraSettingClickListener(this, 5));

        findViewById(R.id.btn_delete).setOnClickListener(new CameraSettingClickListener(this, 6));

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);
        // The span lookup uses index 2 here, where the older screen uses 1. It decides how many of
        // the two columns each tile takes.
        gridLayoutManager2.setSpanSizeLookup(new SpanSizeLookup(this, 2));

        topRecycler.setLayoutManager(gridLayoutManager2);
        topAdapter = new SettingMultiItemAdapter(R.layout.camera_setting_item2, 3, items);
        topRecycler.setAdapter(topAdapter);
        // Tile taps go to the app.device.control CallbackDispatcher with index 7.
        topAdapter.clickListener = new CallbackDispatcher(this, 7);

        // Shows the name from the intent until onResume finds a stored name for the serial.
        deviceNameText.setText(cameraInfo.getDeviceName());

        DeviceManager deviceManager = DeviceManager.getInstance();
        // Stores the camera and a new controller on the singleton before onResume asks
        // DeviceManager for the parameters.
        deviceManager.cameraInfo = cameraInfo;
        FenrofenDeviceController deviceController = new FenrofenDeviceController(cameraInfo);
        deviceManager.setDeviceController(deviceController);
    }

    @Override
    public final void onResume() {
        super.onResume();

        DeviceManager deviceManager = DeviceManager.getInstance();
        // Runs on every resume, so the parameters are fetched again after each return from a
        // sub-screen. The reply goes to a CallbackAdapter with index 2.
        deviceManager.cameraController.getDeviceParams(new CallbackAdapter(this, 2));

        if (cameraInfo !=null) {
            // A non-empty name stored for the serial replaces the current name on both the camera
            // object and the label.
            String snNumRemark = CommonUtils2.getDeviceNameBySn(cameraInfo.getSnNum());
            if (!TextUtils.isEmpty(snNumRemark)) {
                cameraInfo.setDeviceName(snNumRemark);

                deviceNameText.setText(snNumRemark);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Compares with the literal first, so a null needDefault simply skips the teardown.
        if ("yes".equals(needDefault)) {
            DeviceManager deviceManager = DeviceManager.getInstance();
            // Stops the preview before disconnecting.
            deviceManager.deviceController2.stopPreview(new ReleaseCallback(19));
            deviceManager.deviceController2.disconnect(new ReleaseCallback(19));
        }
    }
}
