/*
 * Connects the device to a named Wi-Fi network by one of two paths chosen by API level. On API 29
 * and newer it files a ConnectivityManager request with a WifiNetworkSpecifier and reports through
 * WifiConnectCallback; below that it works on saved WifiConfiguration entries through WifiManager.
 * The older path reads configuredNetworks, which startScan fills, so startScan must run before
 * connectWifi or reconnectWifi there, or they stop early. registerWifiReceiver and
 * unregisterWifiReceiver pair up around one receiver, tracked by receiverRegistered.
 */
package app.util;

import app.text2.MiscUtils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import app.zaldavo.ActionReceiver;

import app.device.FileLogger;

public final class WifiConnector {
    public List scanResults;
    /**
     * Null until startScan reads it; the pre-29 connect paths treat null as failure.
     */
    public List configuredNetworks;
    public ActionReceiver wifiReceiver;
    public ConnectListener connectListener;
    public String targetSsid;
    /**
     * Lets unregisterWifiReceiver act only after a registration.
     */
    public boolean receiverRegistered;
    /**
     * Bound to the constructing thread's looper, where failures are posted; constructing on a
     * thread without a Looper fails.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    public final Context context;
    public final WifiManager wifiManager;
    public WifiInfo wifiInfo;
    /**
     * Holds the single outstanding API 29+ request so the next connect or reconnect can release it
     * first.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * The application context is kept so the object holds no activity; wifiInfo is a snapshot
     * taken here and no method refreshes it.
     */
    public WifiConnector(Context context) {
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) context.getSystemService("wifi");
        this.wifiInfo = this.wifiManager.getConnectionInfo();
    }

    // type: 1 = open, 2 = WEP, 3 = WPA/WPA2
    public static WifiConfiguration createWifiConfiguration(int i, String str, String str2) {
        // Starts from cleared bit sets so only the bits set below apply; a type other than 1, 2 or
        // 3 yields a configuration carrying just the SSID.
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.allowedAuthAlgorithms.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedProtocols.clear();
        // The framework stores SSIDs quoted: MyNet is stored as "MyNet" with the quotes.
        StringBuilder sb = new StringBuilder("\"");
        sb.append(str);
        sb.append("\"");
        wifiConfiguration.SSID = sb.toString();
        if (i == 1) {
            // Bit 0 of allowedKeyManagement is KeyMgmt.NONE, marking the network as open.
            wifiConfiguration.allowedKeyManagement.set(0);
        }
        if (i == 2) {
            wifiConfiguration.hiddenSSID = true;
            // WEP: the key is quoted as an ASCII key, shared-key authentication (bit 1) is
            // allowed, all four group ciphers are enabled, and key management is NONE.
            wifiConfiguration.wepKeys[0] = MiscUtils.concatStrings3("\"", str2, "\"");
            wifiConfiguration.allowedAuthAlgorithms.set(1);
            wifiConfiguration.allowedGroupCiphers.set(3);
            wifiConfiguration.allowedGroupCiphers.set(2);
            wifiConfiguration.allowedGroupCiphers.set(0);
            wifiConfiguration.allowedGroupCiphers.set(1);
            wifiConfiguration.allowedKeyManagement.set(0);
            wifiConfiguration.wepTxKeyIndex = 0;
        }
        if (i == 3) {
            // WPA-PSK: quoted passphrase, KeyMgmt.WPA_PSK (bit 1), TKIP and CCMP for both pairwise
            // and group ciphers, and status ENABLED (2).
            wifiConfiguration.preSharedKey = MiscUtils.concatStrings3("\"", str2, "\"");
            wifiConfiguration.hiddenSSID = true;
            wifiConfiguration.allowedAuthAlgorithms.set(0);
            wifiConfiguration.allowedGroupCiphers.set(2);
            wifiConfiguration.allowedKeyManagement.set(1);
            wifiConfiguration.allowedPairwiseCiphers.set(1);
            wifiConfiguration.allowedGroupCiphers.set(3);
            wifiConfiguration.allowedPairwiseCiphers.set(2);
            wifiConfiguration.status = 2;
        }
        return wifiConfiguration;
    }

    /**
     * On the newer path the outcome arrives asynchronously via WifiConnectCallback; on the older
     * path only failures are reported, posted to the handler, and a successful enable calls no
     * listener method here.
     */
    public final void connectWifi(String str, String str2, int i, ConnectListener listener) {
        this.connectListener = listener;
        if (Build.VERSION.SDK_INT >= 29) {
            ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService("connectivity");
            // Releases the previous request so only one specifier request stays active; the type
            // argument is ignored on this path, and the password is always sent as a WPA2
            // passphrase.
            if (this.networkCallback != null) {
                cm.unregisterNetworkCallback(this.networkCallback);
            }
            this.networkCallback = new WifiConnectCallback(listener, str);
            // Transport 1 is Wi-Fi; removing capability 12, internet, lets a network without
            // internet access satisfy the request.
            cm.requestNetwork(new NetworkRequest.Builder().addTransportType(1).removeCapability(12).setNetworkSpecifier(new WifiNetworkSpecifier.Builder().setSsid(str).setWpa2Passphrase(str2).build()).build(), this.networkCallback);
            return;
        }
        this.targetSsid = str;
        // Null means startScan has not filled the list, so failure is reported without any
        // attempt.
        if (this.configuredNetworks == null) {
            FileLogger.logInfo("wifiReceiver", "连接失败");
            this.handler.post(() -> listener.onFailure());
        } else {
            // An empty list is re-read once; a SecurityException keeps it empty, and the code
            // falls through to adding a new configuration.
            if (this.configuredNetworks.size() == 0) {
                try {
                    this.configuredNetworks = this.wifiManager.getConfiguredNetworks();
                } catch (SecurityException unused) {
                }
            }
            Iterator it = (this.configuredNetworks == null || this.configuredNetworks.size() <= 0) ? null : this.configuredNetworks.iterator();
            boolean found = false;
            boolean connected = false;
            while (it != null && it.hasNext()) {
                WifiConfiguration wifiConfiguration = (WifiConfiguration) it.next();
                // Saved SSIDs carry quotes, so they are stripped before comparing: "Home" matches
                // Home. Passing true to enableNetwork also disables the other saved networks.
                if (wifiConfiguration.SSID.replace("\"", "").equals(str)) {
                    connected = this.wifiManager.enableNetwork(wifiConfiguration.networkId, true);
                    FileLogger.logInfo("wifiReceiver", "已在配置列表 :连接状态-" + connected + " 连接wifi:" + wifiConfiguration.SSID + " 类型:" + i + " networkId" + wifiConfiguration.networkId);
                    found = true;
                    break;
                }
            }
            if (!found) {
                // addNetwork returns -1 on failure, and enabling -1 returns false, which leads to
                // the failure report below.
                boolean enableNetwork = this.wifiManager.enableNetwork(this.wifiManager.addNetwork(createWifiConfiguration(i, str, str2)), true);
                FileLogger.logInfo("wifiReceiver", "未在配置列表 :连接状态-" + enableNetwork);
                connected = enableNetwork;
            }
            if (!connected) {
                FileLogger.logInfo("wifiReceiver", "连接失败");
                this.handler.post(() -> listener.onFailure());
            }
        }
    }

    // Removes any saved configuration for the network and adds it again
    public final void reconnectWifi(String str, String str2) {
        // On API 29+ this repeats connectWifi's request but with NoopNetworkCallback, so the
        // result reaches no listener.
        if (Build.VERSION.SDK_INT >= 29) {
            ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService("connectivity");
            if (this.networkCallback != null) {
                cm.unregisterNetworkCallback(this.networkCallback);
            }
            this.networkCallback = new NoopNetworkCallback();
            cm.requestNetwork(new NetworkRequest.Builder().addTransportType(1).removeCapability(12).setNetworkSpecifier(new WifiNetworkSpecifier.Builder().setSsid(str).setWpa2Passphrase(str2).build()).build(), this.networkCallback);
            return;
        }
        this.targetSsid = str;
        // Needs startScan first, like connectWifi, but on failure it only logs and calls no
        // listener.
        if (this.configuredNetworks == null) {
            FileLogger.logInfo("wifiReceiver", "连接失败");
            return;
        }
        this.wifiManager.disableNetwork(this.wifiManager.getConnectionInfo().getNetworkId());
        this.wifiManager.disconnect();
        FileLogger.logInfo("wifiReceiver", "准备删除");
        for (WifiConfiguration wifiConfiguration : this.wifiManager.getConfiguredNetworks()) {
            // Unlike connectWifi, this compares the quoted form, and every matching entry is
            // removed, not just the first; saveConfiguration runs after each removal.
            if (wifiConfiguration.SSID.equals("\"" + str + "\"")) {
                FileLogger.logInfo("wifiReceiver", "删除了" + str);
                this.wifiManager.removeNetwork(wifiConfiguration.networkId);
                this.wifiManager.saveConfiguration();
            }
        }
        // A null or empty password picks open (type 1), and anything else WPA (type 3): Cam with
        // an empty password adds an open network, and Cam with pw12345678 adds a WPA one.
        boolean enableNetwork = this.wifiManager.enableNetwork(this.wifiManager.addNetwork(createWifiConfiguration(TextUtils.isEmpty(str2) ? 1 : 3, str, str2)), true);
        FileLogger.logInfo("wifiReceiver", "未在配置列表 :连接状态-" + enableNetwork);
        this.wifiManager.reconnect();
        if (!enableNetwork) {
            FileLogger.logInfo("wifiReceiver", "连接失败");
        }
    }

    public final void openWifi() {
        try {
            // Wi-Fi is only switched on when it is off; any exception from the call is swallowed,
            // so the caller gets no sign of failure.
            if (!this.wifiManager.isWifiEnabled()) {
                this.wifiManager.setWifiEnabled(true);
            }
        } catch (Exception e) {
        }
    }

    public final void startScan() {
        // getScanResults returns the latest completed scan, so right after startScan it can still
        // hold the previous scan's results.
        this.wifiManager.startScan();
        this.scanResults = this.wifiManager.getScanResults();
        try {
            // Reading saved networks can throw SecurityException; configuredNetworks then keeps
            // its old value, which may still be null.
            this.configuredNetworks = this.wifiManager.getConfiguredNetworks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void registerWifiReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.SCAN_RESULTS");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver is given this connector; registering again replaces the field, and
        // unregisterWifiReceiver removes only the receiver held there.
        ActionReceiver receiver = this.wifiReceiver = new ActionReceiver(this, 28);
        this.context.registerReceiver(receiver, filter);
        this.receiverRegistered = true;
    }

    public final void unregisterWifiReceiver() {
        // The flag makes a second unregister, or one before any registration, do nothing.
        if (this.receiverRegistered) {
            this.context.unregisterReceiver(this.wifiReceiver);
            this.receiverRegistered = false;
        }
    }
}
