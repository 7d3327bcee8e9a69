/*
 * Connects to and scans for Wi-Fi networks by SSID, blocking the caller on a shared lock until an
 * asynchronous answer arrives. On Android 10 and later, connectWifi files a network request; its
 * WifiNetworkCallback writes the result into a one-element array and wakes the waiting thread. On
 * older versions it uses the list of configured networks instead. scanWifi registers a listener,
 * starts a scan, waits at most ten seconds on the same lock and filters the results by SSID
 * prefix.
 */
package app.core.helper;

import app.text2.MiscUtils;

import app.billing.TaskExecutor;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;

import com.fenrofen.base.app.FenrofenApplication;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.DeviceDialog;

import app.zaldavo.ActionReceiver;

import app.device.FileLogger;

/**
 * 连接Wi-Fi
 */
public final class WifiHelper {

    public final FenrofenApplication app;

    public final WifiManager wifiManager;

    public final ActionReceiver scanReceiver;

    /**
     * Replaced on every connectWifi call on Android 10 and later; WifiNetworkCallback.onLost
     * unregisters whichever callback is stored here.
     */
    public WifiNetworkCallback networkCallback;

    public static WifiHelper instance;

    /**
     * Monitor shared with WifiNetworkCallback: connectWifi and scanWifi wait on it, and the
     * callback sets the result and calls notifyAll under it.
     */
    public final Object lock;

    public DeviceDialog connectListener;


    /**
     * FenrofenApplication.instance must already be set. The Wi-Fi manager is taken from the
     * application context.
     */
    public WifiHelper() {
        app = FenrofenApplication.instance;
        wifiManager = (WifiManager) app.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        scanReceiver = new ActionReceiver(this,25);
        lock = new Object();
    }

    /**
     * 连上指定的Wi-Fi，注意：Android 10及以上会阻塞等待结果
     */
    public boolean connectWifi(String ssid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // One-element array so the callback can write the result that the waiting thread
            // returns; it stays false unless onAvailable runs.
            final boolean[] resultFlag = new boolean[1];

            WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                    //wifi名称
                    .setSsid(ssid)
                    //wifi密码
                    .setWpa2Passphrase("")
                    .build();

            // The request removes the internet capability, so a Wi-Fi network without internet
            // access can satisfy it.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(specifier)
                    .build();

            ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

            networkCallback = new WifiNetworkCallback(this,connectivityManager, resultFlag);

            connectivityManager.requestNetwork(request, networkCallback);


            synchronized (lock) {

                try {
                    // Waits with no timeout, so the thread stays blocked until onAvailable or
                    // onUnavailable notifies; an interrupt ends the wait and returns the current
                    // flag.
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

            return resultFlag[0];

        }

        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();

        if (configuredNetworks == null || configuredNetworks.size() == 0) {

            return false;
        }

        if (configuredNetworks.size() == 1) {

            // Quotes are stripped before the prefix check, so a stored quoted name Cam_01 matches
            // an ssid of Cam.
            String configSSID = configuredNetworks.get(0).SSID.replace("\"", "");

            // 唯一已配置的Wi-Fi即为目标Wi-Fi
            if (configSSID.startsWith(ssid)) {

                return wifiManager.enableNetwork(configuredNetworks.get(0).networkId, true);
            }

            return false;
        }


        // 创建开放网络配置
        WifiConfiguration conf = new WifiConfiguration();
        conf.allowedAuthAlgorithms.clear();
        conf.allowedGroupCiphers.clear();
        conf.allowedKeyManagement.clear();
        conf.allowedPairwiseCiphers.clear();
        conf.allowedProtocols.clear();
        // WifiConfiguration expects the SSID wrapped in double quotes.
        String ssidTmp = "\"" + ssid + "\"";

        conf.SSID = ssidTmp;
        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

        //添加网络配置
        int addId = wifiManager.addNetwork(conf);

        //连接wifi
        return wifiManager.enableNetwork(addId, true);

    }

    /**
     * 开始Wi-Fi扫描
     *
     * @return 返回扫描结果列表
     */
    public ArrayList<ScanResult> scanWifi(String ssid) {

        // Android 11 and later use a results callback; older versions register a broadcast
        // receiver for the scan-results action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wifiManager.registerScanResultsCallback(new TaskExecutor(3), new ScanResultsCallbackImpl());
        } else {
            IntentFilter filter = MiscUtils.intentFilterForAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

            app.registerReceiver(scanReceiver, filter);
        }

        //开始扫描
        wifiManager.startScan();

        synchronized (lock) {

            try {
                FileLogger.logWarn("WifiTools", "scanWifi wait");
                // 最多等待10秒
                lock.wait(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        List<ScanResult> scanResults = wifiManager.getScanResults();

        // 查找指定前缀的Wi-Fi列表
        ArrayList<ScanResult> retList = new ArrayList<>();

        for (ScanResult scanResult : scanResults) {
            // Prefix match: with ssid Cam, Cam_01 is kept and Home is dropped.
            if (scanResult.SSID.startsWith(ssid)) {
                FileLogger.logWarn("WifiTools", "scanWifi ssid " + scanResult.SSID);
                retList.add(scanResult);
            }
        }
        return retList;
    }

}
