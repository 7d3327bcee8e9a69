/*
 * Receives results for the add-device Wi-Fi list screen and applies each to the activity's lists
 * or handler. There are four inputs: a set of scanned networks, a string status code, a tap on a
 * list item, and a JSON list of networks. The scan set and the JSON list both replace
 * allScanWifiList. The scan path redraws at once through showWifiScanResult, while the JSON path
 * posts 4099. An empty JSON result, or a status code other than "500", posts 4100 after one
 * second.
 */
package com.elvifen.module_add_device.view;

import android.content.Context;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.DeviceWifiListBean;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.ui.adapter.OnIndexClickListener;
import app.core.GsonUtil;
import app.callback13.StringCallback;
import app.ble.LinkedSetConsumer;
import app.ble.WifiDevice;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.util.CommonUtils3;
import wifi.WifiPasswordStore;

public final class WifiListCallback implements StringCallback, OnIndexClickListener, LinkedSetConsumer {

    public final AddDeviceGetWifiListActivity activity;

    public WifiListCallback(AddDeviceGetWifiListActivity addDeviceGetWifiListActivity) {
        this.activity = addDeviceGetWifiListActivity;
    }

    @Override
    public void accept(LinkedHashSet linkedHashSet) {
        AddDeviceGetWifiListActivity addDeviceGetWifiListActivity = this.activity;
        // The scan list is rebuilt on every call, but wifiListHasPwd is only added to, so saved
        // networks from earlier scans stay and can repeat.
        addDeviceGetWifiListActivity.allScanWifiList.clear();
        // An empty set leaves allScanWifiList empty, and showWifiScanResult still runs.
        if (linkedHashSet.size() > 0) {
            Iterator it = linkedHashSet.iterator();
            while (it.hasNext()) {
                WifiDevice wifiDevice = (WifiDevice) it.next();
                WifiPasswordStore wifiPasswordStore = addDeviceGetWifiListActivity.wifiPasswordStore;
                String ssid = wifiDevice.ssid;
                int security = wifiDevice.security;
                int rssi = wifiDevice.rssi;
                Context context = wifiPasswordStore.context;
                // Networks with a stored password are also kept in a separate list
                String key = "wi_" + ssid;
                // initStorage is called for every network before PreferenceStore.storage is read.
                // The lookup key is "wi_" followed by the SSID, so a network named Home is looked
                // up under "wi_Home".
                PreferenceStore.initStorage(context);
                if (!TextUtils.isEmpty(PreferenceStore.storage.getString(key, null))) {
                    addDeviceGetWifiListActivity.wifiListHasPwd.add(new DeviceWifiListBean(ssid, rssi, security));
                }
                // Every network goes into allScanWifiList whether or not it has a stored password,
                // so a saved network appears in both lists.
                addDeviceGetWifiListActivity.allScanWifiList.add(new DeviceWifiListBean(ssid, rssi, security));
            }
        }
        FileLogger.logWarn("ttttt---", GsonUtil.toJson(addDeviceGetWifiListActivity.allScanWifiList));
        addDeviceGetWifiListActivity.showWifiScanResult();
    }

    @Override
    public void onName(String code) {
        // Only the exact string "500" posts 4103 at once; any other code posts 4100 after 1000 ms.
        // code must not be null.
        boolean equals = code.equals("500");
        AddDeviceGetWifiListActivity addDeviceGetWifiListActivity = this.activity;
        if (equals) {
            addDeviceGetWifiListActivity.handler.sendEmptyMessage(4103);
        } else {
            addDeviceGetWifiListActivity.handler.sendEmptyMessageDelayed(4100, 1000L);
        }
    }

    @Override
    public void onIndexClick(int position) {
        // Rapid repeated taps are dropped before any state changes.
        if (CommonUtils3.isFastClick()) {
            return;
        }
        AddDeviceGetWifiListActivity addWifiListActivity = this.activity;
        // position must be a valid index into adapterWifiList.
        addWifiListActivity.selectedWifi = (DeviceWifiListBean) addWifiListActivity.adapterWifiList.get(position);
        addWifiListActivity.selectWifi(((DeviceWifiListBean) addWifiListActivity.adapterWifiList.get(position)).getS());
        addWifiListActivity.showWifiList(2);
    }

    @Override
    public void onSuccess(String str) {
        AddDeviceGetWifiListActivity addWifiListActivity = this.activity;
        // Null or the exact text "[]" counts as empty. An empty array written another way, such as
        // "[ ]", is parsed instead and replaces the list with an empty one.
        if (str == null || str.equals("[]")) {
            addWifiListActivity.handler.sendEmptyMessageDelayed(4100, 1000L);
        } else {
            // The type token supplies the generic element type, so Gson builds DeviceWifiListBean
            // items rather than plain maps.
            addWifiListActivity.allScanWifiList = (List) GsonUtil.fromJsonWithType(str, new WifiListTypeToken());
            addWifiListActivity.handler.sendEmptyMessage(4099);
        }
    }
}
