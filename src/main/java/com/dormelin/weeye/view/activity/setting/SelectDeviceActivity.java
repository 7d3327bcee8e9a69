/*
 * Shows a list of cameras to pick from, with a subscribe button and an empty-state text. onCreate
 * sets the layout and runs runAfterLoad, which finds the views and gives the list a vertical
 * LinearLayoutManager. It then calls onBeforeLoad, which needs those views already found.
 * onBeforeLoad fills the adapter from two JSON strings in PreferenceStore's default store. The
 * camera list becomes the adapter's data, and the device list comes from an AlarmFrequentlyBean.
 */
package com.dormelin.weeye.view.activity.setting;

import app.device.PreferenceStore;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.AlarmFrequentlyBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.DeviceSelectAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.GsonUtil;

public class SelectDeviceActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public DeviceSelectAdapter deviceAdapter;
    public TextView subscribeButton, emptyText;
    /**
     * Starts as an empty list, so it is never null even when nothing usable is stored.
     */
    public List deviceList = new ArrayList<>();
    public List cameraList;
    public CameraInfo selectedCamera = new CameraInfo();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.add_select_device_title));
        recyclerView = findViewById(R.id.recyclerView);
        subscribeButton = findViewById(R.id.btn_subscribe);
        emptyText = findViewById(R.id.tv_no_set);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // onBeforeLoad must run after the findViewById calls above, because it sets the adapter
        // and listeners on these fields.
        onBeforeLoad();
    }

    @Override
    public final void onBeforeLoad() {
        deviceAdapter = new DeviceSelectAdapter(R.layout.item_select_device, null);
        // The adapter starts with an empty selectedId.
        deviceAdapter.selectedId = "";
        recyclerView.setAdapter(deviceAdapter);
        String accountDeviceData = PreferenceStore.defaultStore.decodeString("SN_ALARM_FREQUENTLY_CAMERA_DATA");
        String deviceData = PreferenceStore.defaultStore.decodeString("SN_ALARM_FREQUENTLY_DATA");
        cameraList = (List) GsonUtil.fromJsonWithType(accountDeviceData, new CameraInfoListTypeToken());
        AlarmFrequentlyBean bean = (AlarmFrequentlyBean) GsonUtil.fromJson(AlarmFrequentlyBean.class, deviceData);
        // The stored device list replaces the default only if the bean parsed and its list has at
        // least one element. Otherwise deviceList stays the empty list from its initializer.
        if (bean != null && bean.getDeviceList().size() > 0) {
            deviceList = bean.getDeviceList();
        }
        // The adapter shows cameraList, the parsed camera data, not deviceList.
        deviceAdapter.setNewData(cameraList);
        deviceAdapter.setOnItemClickListener(new SettingResultCallback(this, 4));
        emptyText.setOnClickListener(new SelectDeviceClickListener(this, 0));
        subscribeButton.setOnClickListener(new SelectDeviceClickListener(this, 1));
    }
}
