/*
 * Runs the Bluetooth device search screen. initData reads an optional device type filter from the
 * arguments, takes the shared scanner from DeviceBleHelper and registers a receiver for adapter
 * state broadcasts. initView wires the scanning and result panels, gives deviceList to the adapter
 * and asks for Bluetooth permissions. Both methods stop early when Bluetooth is off, which leaves
 * those fields unset. setViewState swaps the visible panel, isWantedDevice filters scan hits by
 * parsed type, and onDestroy unregisters the receiver and releases the scanner.
 */
package com.elvifen.module_add_device.view;

import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.NewBaseFragment;
import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.ArrayList;
import java.util.List;

import app.core.BleDeviceParser;

import app.zaldavo.ActionReceiver;

import app.device.FileLogger;

import app.ble.BleSessionManager;

import com.elvifen.module_add_device.utils.DeviceBleHelper;
import app.ble.NetConfigManager;

import app.text2.MiscUtils;

import app.devicesetup.adapter.BleDeviceAdapter2;

public class BleSearchDeviceFragment extends NewBaseFragment {
    public NetConfigManager bleManager;
    public Handler handler;

    public ActionReceiver stateReceiver;
    /**
     * -1 means no panel has been chosen yet; only state 1 (scanning) and state 2 (result) map to a
     * panel.
     */
    public int viewState = -1;

    public View scanningView, scanResultView;

    public BleDeviceAdapter2 deviceAdapter;
    public final ArrayList deviceList = new ArrayList();


    /**
     * Stays -1 when the argument is absent, and -1 turns off the type filter in isWantedDevice.
     */
    public int deviceTypeId = -1;
    public String selectedName;

    @Override
    public final void initData() {
        if (!BleSessionManager.isBluetoothEnabled()) {
            FileLogger.logWarn("BleSearchDeviceFragment", "ble close!");
            return;
        }
        BaseBundle args = getArguments();
        if (args != null) {
            deviceTypeId = args.getInt("deviceTypeID", -1);
        }

        bleManager = DeviceBleHelper.getInstance().getScanner();

        // Registered here and unregistered in onDestroy; it stays null when Bluetooth was off,
        // which is why onDestroy checks it first.
        stateReceiver = new ActionReceiver(this, 6);
        IntentFilter intentFilter = MiscUtils.intentFilterForAction("android.bluetooth.adapter.action.STATE_CHANGED");
        context.registerReceiver(stateReceiver, intentFilter);
    }

    @Override
    public final void initView() {
        if (!BleSessionManager.isBluetoothEnabled()) {
            FileLogger.logWarn("BleSearchDeviceFragment", "ble close!");
            return;
        }

        scanningView = getView().findViewById(R.id.ui_scanning);
        scanResultView = getView().findViewById(R.id.ui_scan_result);
        View view = scanResultView.findViewById(R.id.tv_no_device);
        view.setOnClickListener(new MultiActionClickListener(this, 2));

        RecyclerView discoverDeviceRv = scanResultView.findViewById(R.id.recycler_view);
        discoverDeviceRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts with no data, so its list is not deviceList, and the block below
        // gives it deviceList as its data.
        deviceAdapter = new BleDeviceAdapter2(R.layout.item_bt_device_1, null);
        List data = deviceAdapter.getData();
        if (deviceList != data) {
            deviceAdapter.setNewInstance(deviceList == null ? new ArrayList() : deviceList);
            deviceAdapter.notifyDataSetChanged();
        }
        discoverDeviceRv.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new BleSearchFragmentCallbacks(this));

        // From viewState -1 to 0, neither switch matches, so no panel's visibility changes; only
        // viewState becomes 0.
        setViewState(0);

        requestBlePermissions();
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_ble_search_device;
    }


    public final void requestBlePermissions() {
        String[] strings;
        // API level 31 and above ask for BLUETOOTH_CONNECT and BLUETOOTH_SCAN; older levels ask
        // for BLUETOOTH plus fine location.
        if (Build.VERSION.SDK_INT >= 31) {
            strings = new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
        } else {
            strings = new String[]{"android.permission.BLUETOOTH", "android.permission.ACCESS_FINE_LOCATION"};
        }
        requestPermission(new BleSearchFragmentCallbacks(this), strings);
    }


    /**
     * Repeating the current state does nothing. Otherwise the old state's panel is hidden before
     * the new one is shown: 1 to 2 hides scanningView and then shows scanResultView, while 0 to 1
     * only shows scanningView.
     */
    public final void setViewState(int state) {
        if (state == viewState) {
            return;
        }

        switch (viewState) {
            case 1:
                scanningView.setVisibility(View.GONE);
                break;
            case 2:
                scanResultView.setVisibility(View.GONE);
                break;
        }

        viewState = state;

        switch (viewState) {
            case 1:
                scanningView.setVisibility(View.VISIBLE);
                break;
            case 2:
                scanResultView.setVisibility(View.VISIBLE);
                if(deviceList.isEmpty()) {

                }
                break;
        }
    }


    /**
     * Rejects a device whose type cannot be parsed (-1) or that differs from a set deviceTypeId.
     * With deviceTypeId 12, a type 13 device is rejected; with no filter, the same device is
     * accepted because 13 is a supported type.
     */
    public final boolean isWantedDevice(FenrofenBleDevice fenrofenBleDevice){
        final int typeId = BleDeviceParser.parseDeviceType(fenrofenBleDevice);

        if(typeId == -1) {
            return false;
        }

        // 判断为绑定的设备或者连接的设备不是一个类型
        if (deviceTypeId != -1 && typeId != deviceTypeId) {
            com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(typeId,"not wanted deviceTypeId! ", "BleSearchDeviceFragment");
            return false;
        }

        // 暂定只支持类型 12、13、15 以及 deviceType = 2
        return typeId == 12 || typeId == 13 || typeId == 15 || typeId == 2;

    }


    @Override
    public final void onDestroy() {
        if (stateReceiver != null) {
            context.unregisterReceiver(stateReceiver);
        }

        // Releases the shared scanner obtained from DeviceBleHelper even when initData returned
        // early and bleManager was never set.
        DeviceBleHelper.getInstance().getScanner().release();
        super.onDestroy();
    }
}
