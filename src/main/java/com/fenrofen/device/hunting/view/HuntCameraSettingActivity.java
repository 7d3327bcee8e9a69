/*
 * Main settings screen for one camera. onCreate runs onBeforeLoad and then runAfterLoad.
 * onBeforeLoad builds the four fixed top tiles and reads the camera and the needDefault flag from
 * the intent. runAfterLoad wires every menu row to a click handler, shows the tiles in a
 * two-column grid, and stores the camera and a new FenrofenDeviceController on the DeviceManager
 * singleton. Each onResume requests the device parameters again and refreshes the shown name from
 * a name stored for the serial number. When the screen was opened with needDefault "yes",
 * onDestroy stops the preview and disconnects.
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


import app.device.upgrade.CallbackDispatcher;

import app.util.CommonUtils2;

import app.hunting.listener.HuntCameraDialogListener;
import app.hunting.listener.HuntCameraMenuClickListener;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

public class HuntCameraSettingActivity extends BaseActivity {
    /**
     * Created in runAfterLoad; its clickListener is set only after it is attached to topRecycler.
     */
    public SettingMultiItemAdapter topAdapter;
    /**
     * Filled with four tiles in onBeforeLoad, which runs once per instance, and handed to the
     * adapter, so the list and the grid share the same items.
     */
    public final ArrayList<CameraSettingAddItemBean> items = new ArrayList<>();

    public RecyclerView topRecycler;
    public TextView deviceNameText;

    public ImageView batteryIcon;

    public CameraInfo cameraInfo;
    /**
     * Starts as an empty DeviceParams rather than null. It is not assigned anywhere in this class.
     */
    public DeviceParams deviceParams = new DeviceParams();
    /**
     * Its "" default is replaced in onBeforeLoad by getStringExtra, which can be null.
     */
    public String needDefault = "";

    /**
     * Built once with the activity, so the same listener objects can be reused.
     */
    public final DismissDialogListener dismissDialogListener = new DismissDialogListener(24);
    public final HuntCameraDialogListener dialogListener = new HuntCameraDialogListener(this, 0);

    public static final int DEFAULT_INDEX = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_camera_setting);

        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        // The ids "1" to "4" set the tile order, work mode first and storage last.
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
        // runAfterLoad calls getDeviceName on this value without checking it, so the launching
        // intent has to supply "cameraInfo".
        cameraInfo = (CameraInfo) broadcast.getSerializableExtra("cameraInfo");

        // getStringExtra returns null when "needDefault" is absent, so onDestroy calls equals on
        // the literal.
        Intent intent = getIntent();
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


        // Each HuntCameraMenuClickListener gets its own index from 0 to 11 below. Only the AI row
        // uses a different listener class.
        findViewById(R.id.layout_device_info).setOnClickListener(new HuntCameraMenuClickListener(this, 3));

        findViewById(R.id.layout_alarm).setOnClickListener(new HuntCameraMenuClickListener(this, 7));

        findViewById(R.id.layout_battery_manager).setOnClickListener(new HuntCameraMenuClickListener(this, 8));

        findViewById(R.id.layout_record_mgr).setOnClickListener(new HuntCameraMenuClickListener(this, 9));

        findViewById(R.id.layout_image).setOnClickListener(new HuntCameraMenuClickListener(this, 10));

        findViewById(R.id.layout_onoff).setOnClickListener(new HuntCameraMenuClickListener(this, 11));

        findViewById(R.id.layout_wifi).setOnClickListener(new HuntCameraMenuClickListener(this, 0));

        findViewById(R.id.layout_ai).setOnClickListener(new AiClickListener(10));

        findViewById(R.id.layout_system).setOnClickListener(new HuntCameraMenuClickListener(this, 1));

        findViewById(R.id.layout_us).setOnClickListener(new HuntCameraMenuClickListener(this, 2));

        findViewById(R.id.layout_check).setOnClickListener(new HuntCameraMenuClickListener(this, 4));

        findViewById(R.id.layout_common).setOnClickListener(new HuntCameraMenuClickListener(this, 5));

        findViewById(R.id.btn_delete).setOnClickListener(new HuntCameraMenuClickListener(this, 6));

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);
        // The lookup decides for each position how many of the two columns a tile takes.
        gridLayoutManager2.setSpanSizeLookup(new SpanSizeLookup(this, 1));

        topRecycler.setLayoutManager(gridLayoutManager2);
        topAdapter = new SettingMultiItemAdapter(R.layout.camera_setting_item2, 3, items);
        topRecycler.setAdapter(topAdapter);
        // Tile taps go to a CallbackDispatcher bound to this activity with index 7.
        topAdapter.clickListener = new CallbackDispatcher(this, 7);

        // Shows the name from the intent first. onResume may replace it with the stored name.
        deviceNameText.setText(cameraInfo.getDeviceName());

        DeviceManager deviceManager = DeviceManager.getInstance();
        // Stores the camera and a fresh controller on the singleton, so later DeviceManager calls
        // from this screen and the screens it opens use this camera.
        deviceManager.cameraInfo = cameraInfo;
        FenrofenDeviceController deviceController = new FenrofenDeviceController(cameraInfo);
        deviceManager.setDeviceController(deviceController);
    }

    @Override
    public final void onResume() {
        super.onResume();

        DeviceManager deviceManager = DeviceManager.getInstance();
        // Runs on every resume, including the first one after onCreate, so the parameters are
        // fetched again after returning from a sub-screen.
        deviceManager.cameraController.getDeviceParams(new app.camera.dispatch.CallbackDispatcher(this, 6));

        if (cameraInfo !=null) {
            // A stored name for this serial wins over the current name. A null or empty result
            // leaves the name unchanged.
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

        // Putting the literal first keeps a null needDefault safe: equals just returns false.
        if ("yes".equals(needDefault)) {
            DeviceManager deviceManager = DeviceManager.getInstance();
            // The preview is stopped before the connection is closed, and each call gets its own
            // ReleaseCallback.
            deviceManager.deviceController2.stopPreview(new ReleaseCallback(19));
            deviceManager.deviceController2.disconnect(new ReleaseCallback(19));
        }
    }
}
