package com.elvifen.module_add_device.view;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import app.ble.BleSessionManager;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import app.text2.MiscUtils;
import app.zaldavo.ActionReceiver;
import app.util.CommonUtils3;

/**
 * Second copy of ActivityStepRunnable, outside the build: type 4 (a BLE Wi-Fi scan step of
 * BleScanWifiActivity) and type 8 (the router Wi-Fi page's Bluetooth button), which nothing
 * constructs.
 */
public final class ActivityStepRunnable implements Runnable {

    private final int type;
    private final Object target;

    public ActivityStepRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 4: {
                BleScanWifiActivity bleScanWifiActivity = (BleScanWifiActivity) obj;
                // Only config mode 2 uses Bluetooth; other modes scan Wi-Fi.
                if (bleScanWifiActivity.configMode != 2) {
                    bleScanWifiActivity.startScan();
                    return;
                }
                FenrofenBleDevice fenrofenBleDevice = bleScanWifiActivity.bleDevice;
                // Without a known device a scan starts; with one it connects directly.
                if (fenrofenBleDevice == null) {
                    bleScanWifiActivity.bleManager.client.startScan();
                    return;
                } else {
                    bleScanWifiActivity.bleScanner.connect(fenrofenBleDevice, bleScanWifiActivity.deviceSelectAdapter);
                    return;
                }
            }
            case 8: {
                RouterWiFiActivity routerWiFiActivity = ((AdViewHolder) obj).activity;
                int lockFlag = RouterWiFiActivity.MODE_NONE;
                // With Bluetooth off, the submit button shows the off state and click type 3, and
                // the screen waits for the adapter to turn on.
                if (!BleSessionManager.isBluetoothEnabled()) {
                    CommonUtils3.loadResourceNoOptions(routerWiFiActivity.ivSubmit, R.drawable.ic_add_bt_router);
                    routerWiFiActivity.iv_submit_litter.setVisibility(0);
                    routerWiFiActivity.ivSubmit.setOnClickListener(new RouterWiFiSubmitClickListener(routerWiFiActivity, 3));
                    // watch for Bluetooth being switched on, registered only once
                    if (routerWiFiActivity.bluetoothReceiver == null) {
                        routerWiFiActivity.bluetoothReceiver = new ActionReceiver(routerWiFiActivity, 7);
                        routerWiFiActivity.registerReceiver(routerWiFiActivity.bluetoothReceiver, MiscUtils.intentFilterForAction("android.bluetooth.adapter.action.STATE_CHANGED"));
                        return;
                    }
                    return;
                }
                // With Bluetooth on, click type 9 is bound and a 100000 ms scan starts that
                // reports to a DeviceScanDispatcher.
                CommonUtils3.loadCircleResource(routerWiFiActivity.ivSubmit, R.drawable.ic_add_bt_router2);
                routerWiFiActivity.iv_submit_litter.setVisibility(8);
                routerWiFiActivity.ivSubmit.setOnClickListener(new RouterWiFiSubmitClickListener(routerWiFiActivity, 9));
                DeviceBleHelper.getInstance().getBleClient().setScanTimeout(100000);
                DeviceBleHelper.getInstance().getBleClient().startScan(new DeviceScanDispatcher(routerWiFiActivity, 4));
                return;
            }
        }
    }
}
