/*
 * Lists the sub-devices of the current camera. onCreate sets the layout and status bar and then
 * calls runAfterLoad. runAfterLoad reads the current family's device list, filters it with
 * DeviceManager.filterRelayCameras against the current camera, and hands the result to a new
 * BaseSubdeviceAdapter. onCreate never calls onBeforeLoad.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.util.CustomUiManager;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.BaseSubdeviceAdapter;

import java.util.ArrayList;
import java.util.List;

import app.callback11.DeviceManager;
import app.AppSession;

public class BaseSubdeviceListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView                            recyclerView;

    public BaseSubdeviceAdapter            adapter;

    public BaseSubdeviceListActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void onBeforeLoad() {
        throw null;
    }

    @Override
    public final void runAfterLoad() {
        CameraInfo deviceInfo = DeviceManager.getInstance().cameraInfo;
        // With no current camera, the screen is left without a title or an adapter.
        if (deviceInfo == null) {
            return;
        }
        setTitle2(getString(R.string.com_sub_device_management));
        // A new adapter replaces any earlier one each time this method runs.
        adapter = new BaseSubdeviceAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<CameraInfo> deviceList = AppSession.getInstance().currentFamily.getFamilyDeviceList();
        DeviceManager.getInstance().getClass();
        List<CameraInfo> subDeviceList = DeviceManager.filterRelayCameras(deviceInfo, deviceList);
        adapter.setNewData(subDeviceList);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_subdevice_list);
        // Status bar setup comes after setContentView and before the list is loaded.
        CustomUiManager.initStatusBar(this, toolbarLayout);
        runAfterLoad();
    }

}
