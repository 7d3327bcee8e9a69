/*
 * Wi-Fi settings screen. onBeforeLoad builds KeyValue options from paired resource arrays, and
 * runAfterLoad wires the Wi-Fi name and Wi-Fi set rows to WifiSettingClickListener with indexes 0
 * and 1. onResume fetches the device parameters through a MultiListener with code 16.
 */
package com.fenrofen.device.hunting.view;

import android.os.Bundle;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.KeyValue;

import java.util.ArrayList;

import app.callback5.MultiListener;
import app.hunting.listener.WifiSettingClickListener;
import app.callback11.DeviceManager;

//WIFI设置
public class WifiSettingActivity extends BaseActivity {
    public static final int defaultValue = 0;

    public ArrayList wifiOptions;

    @Override
    public final void onBeforeLoad() {
        wifiOptions = new ArrayList();
        // Value i of the index array goes with label i; the loop follows the label array, so the
        // index array must be at least as long.
        int[] indexArray = getResources().getIntArray(R.array.hunt_wifi_set_index);
        String[] keyArray = getResources().getStringArray(R.array.hunt_wifi_set);
        for (int i = 0; i < keyArray.length; i++) {
            KeyValue keyValue = new KeyValue();
            keyValue.setKey(keyArray[i]);
            keyValue.setValue(indexArray[i]);
            wifiOptions.add(keyValue);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_wifi));
        // Index 0 is attached to the Wi-Fi name row and index 1 to the Wi-Fi set row.
        findViewById(R.id.ll_wifi_name).setOnClickListener(new WifiSettingClickListener(this, 0));
        findViewById(R.id.ll_wifi_set).setOnClickListener(new WifiSettingClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_setting);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Like the other screens here, this checks the controller for null before
        // registering.
        if (DeviceManager.getInstance().cameraController != null) {
            DeviceManager.getInstance().cameraController.getDeviceParams(new MultiListener(this, 16));
        }
    }
}
