/*
 * Device information screen. onBeforeLoad reads the CameraInfo from the intent. runAfterLoad fills
 * the name, serial and time-zone labels from that CameraInfo and puts "--" in the platform,
 * version and MCU labels. On resume it requests the device parameters, but only if DeviceManager
 * already has a controller. Tapping the name row goes to ClickDispatcher. When a RESULT_OK comes
 * back for request code 89, the screen posts a notification through the EventBus and shows the
 * name stored for the serial number.
 */
package com.fenrofen.device.hunting.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import app.devicesetup.adapter.CommonHelper;

import app.EventBus;

import app.hunting.listener.ClickDispatcher;

import app.util.CommonUtils2;

import app.callback8.CallbackAdapter;

import app.callback11.DeviceManager;

public class HuntDevInfoActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public TextView deviceNameText;
    public TextView snText;
    public TextView timeZoneText;
    public TextView macText;
    public TextView ipText;
    public TextView platformText;
    public TextView versionText;
    public TextView mcuVersionText;

    public CameraInfo cameraInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hunt_dev_info);

        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        Intent intent = getIntent();
        // runAfterLoad reads this value without checking it, so the intent must carry
        // "cameraInfo".
        cameraInfo = (CameraInfo)intent.getSerializableExtra("cameraInfo");
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_info));

        View deviceNameLayout = findViewById(R.id.layout_device_name);
        // ClickDispatcher index 0 handles taps on the device name row.
        deviceNameLayout.setOnClickListener(new ClickDispatcher(this, 0));

        deviceNameText = findViewById(R.id.tv_device_name);
        snText = findViewById(R.id.tv_sn);
        timeZoneText = findViewById(R.id.tv_time_zone);
        macText = findViewById(R.id.tv_mac);
        ipText = findViewById(R.id.tv_ip);
        platformText = findViewById(R.id.tv_platform);
        versionText = findViewById(R.id.tv_version);
        mcuVersionText = findViewById(R.id.mcu_version);

        deviceNameText.setText(cameraInfo.getDeviceName());
        snText.setText(cameraInfo.getSnNum());
        timeZoneText.setText(cameraInfo.getTimeZone());
        ipText.setText(cameraInfo.getTimeZone());
        // These three labels keep "--" unless other code sets them later.
        platformText.setText("--");
        versionText.setText("--");
        mcuVersionText.setText("--");
    }

    @Override
    public final void onResume() {
        super.onResume();

        DeviceManager deviceManager = DeviceManager.getInstance();
        // With no controller registered, no request is made and the labels keep their initial
        // values.
        if (deviceManager.cameraController != null) {
            deviceManager.cameraController.getDeviceParams(new CallbackAdapter(this, 3));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 89) {
            CommonHelper.notifyResult(false, EventBus.getInstance());
            if (cameraInfo !=null) {
                // A non-empty name stored for the serial replaces the camera's name and the label.
                // A null or empty one leaves both unchanged.
                String snNumRemark = CommonUtils2.getDeviceNameBySn(cameraInfo.getSnNum());
                if (!TextUtils.isEmpty(snNumRemark)) {
                    cameraInfo.setDeviceName(snNumRemark);

                    deviceNameText.setText(snNumRemark);
                }
            }
        }
    }

}
