package com.fenrofen.base.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's Wi-Fi for the add-device flows: switching it on, scanning, and joining a network
 * (the device's access point or the home router) by name and password. Scan and connect results
 * arrive through the Wi-Fi broadcasts while registerWifiChange (or a scan with a callback) is
 * active.
 */
public class WifiConnectHelper {
    /** Told when a scan has new results, or that it could not start. */
    public interface IWifiScanCallBack {
        void onSuccess();

        void onError();
    }

    /** Told when the phone has joined the asked network, or that it could not. */
    public interface IWifiConnectCallBack {
        void onSuccess(String ssid);

        void onError();
    }

    private final Context context;
    private final WifiManager wifiManager;
    private IWifiScanCallBack scanCallBack;
    private IWifiConnectCallBack connectCallBack;
    private String connectingSsid;
    private boolean receiverRegistered;

    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                IWifiScanCallBack callBack = scanCallBack;
                scanCallBack = null;
                if (callBack != null) {
                    callBack.onSuccess();
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                if (connectingSsid != null && isCurrentWifi(connectingSsid)) {
                    IWifiConnectCallBack callBack = connectCallBack;
                    String ssid = connectingSsid;
                    connectCallBack = null;
                    connectingSsid = null;
                    if (callBack != null) {
                        callBack.onSuccess(ssid);
                    }
                }
            }
        }
    };

    public WifiConnectHelper(Context context) {
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }

    /** Switches Wi-Fi on when it is off. */
    public void openWifi() {
        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    /** Starts listening to scan results and network changes. */
    public void registerWifiChange() {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            context.registerReceiver(wifiReceiver, filter);
            receiverRegistered = true;
        }
    }

    public void unRegisterWifiChange() {
        if (receiverRegistered) {
            context.unregisterReceiver(wifiReceiver);
            receiverRegistered = false;
        }
    }

    public void startScan() {
        if (wifiManager != null) {
            wifiManager.startScan();
        }
    }

    /** Scans and tells callBack when the results are in. */
    public void startScan(IWifiScanCallBack callBack) {
        if (wifiManager == null) {
            callBack.onError();
            return;
        }
        registerWifiChange();
        scanCallBack = callBack;
        if (!wifiManager.startScan()) {
            scanCallBack = null;
            callBack.onError();
        }
    }

    /** The networks of the last scan. */
    public List<ScanResult> getWifiList() {
        List<ScanResult> results = wifiManager == null ? null : wifiManager.getScanResults();
        return results == null ? new ArrayList<>() : results;
    }

    /** Whether the last scan saw a network named ssid. */
    public boolean isAvailableWifi(String ssid) {
        for (ScanResult result : getWifiList()) {
            if (TextUtils.equals(result.SSID, ssid)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the phone is on the network named ssid now. */
    public boolean isCurrentWifi(String ssid) {
        if (wifiManager == null || ssid == null) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return false;
        }
        String current = info.getSSID();
        if (current.length() > 1 && current.startsWith("\"") && current.endsWith("\"")) {
            current = current.substring(1, current.length() - 1);
        }
        return ssid.equals(current);
    }

    /**
     * A network setting for ssid: type 1 an open network, 2 WEP, 3 WPA with the password.
     */
    public WifiConfiguration CreateWifiInfo(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == 1) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == 2) {
            config.hiddenSSID = true;
            config.wepKeys[0] = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.status = WifiConfiguration.Status.ENABLED;
        }
        return config;
    }

    /** Adds the network setting and joins it; false when the phone refuses it. */
    public boolean addNetwork(WifiConfiguration config) {
        if (wifiManager == null) {
            return false;
        }
        int networkId = wifiManager.addNetwork(config);
        return networkId != -1 && wifiManager.enableNetwork(networkId, true);
    }

    /**
     * Joins ssid (type as in CreateWifiInfo) and tells callBack once the phone is on it, or at
     * once when it is already.
     */
    public void connectByWifiName(String ssid, String password, int type, IWifiConnectCallBack callBack) {
        if (isCurrentWifi(ssid)) {
            callBack.onSuccess(ssid);
            return;
        }
        registerWifiChange();
        connectingSsid = ssid;
        connectCallBack = callBack;
        if (!addNetwork(CreateWifiInfo(ssid, password, type))) {
            connectingSsid = null;
            connectCallBack = null;
            callBack.onError();
        }
    }

    /** Joins ssid with a password, or as an open network without one; the caller checks the result. */
    public void connectByWifiNameCheck(String ssid, String password) {
        addNetwork(CreateWifiInfo(ssid, password, TextUtils.isEmpty(password) ? 1 : 3));
    }
}
