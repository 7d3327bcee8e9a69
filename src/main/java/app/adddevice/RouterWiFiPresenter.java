/*
 * Backs the router Wi-Fi page of RouterWiFiActivity. It reads the phone's current Wi-Fi
 * connection, fills the page's network name and stored password, and works out a security code. It
 * decides whether the user must be asked to join a 2.4 GHz network, and hands SSID and password to
 * WifiConnector. activity, hostContext, wifiScanner, wifiManager2 and wifiCallback are shared by
 * all methods and must be set first. refreshWifiState depends on resolveSsid and getSecurityType,
 * and needsWifiPrompt depends on hasSsid24GHz, which starts a scan.
 */
package app.adddevice;

import android.content.Context;
import android.content.IntentFilter;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredUiTask;
import com.elvifen.module_add_device.view.DelayedCheckRunnable;
import com.elvifen.module_add_device.view.RouterWiFiActivity;
import com.fenrofen.base.receiver.ExitAppReceiver;

import java.util.List;

import app.device.FileLogger;
import app.device.wrapper.TaggedHolder;
import app.network.NetworkChangeReceiver;
import app.text2.MiscUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.WifiConnector;
import wifi.WifiPasswordStore;

public final class RouterWiFiPresenter {

    public RouterWiFiActivity activity;
    public RouterWiFiActivity hostContext;
    public Bundle extras;
    public Handler uiHandler;
    /**
     * Password store keyed by SSID; onWifiCommand writes to it and refreshWifiState reads it back
     * to fill the password field.
     */
    public WifiPasswordStore wifiCallback;
    public ExitAppReceiver wifiStateReceiver;
    public NetworkChangeReceiver deviceConfig;
    public WifiConnector wifiScanner;
    public WifiManager wifiManager2;
    public Handler workHandler;
    public Thread connectThread;
    public boolean locationRequired;
    public int connectState;
    public SoundPool soundPool;
    /** Raw resource id of the voice prompt that soundPool loads next. */
    public int soundRes;
    public boolean scanning;
    public String deviceSsid;
    public String pendingSsid;
    public boolean timedOut;
    public boolean paused;
    public boolean connecting;

    /**
     * needsWifiPrompt only checks the band while this is 0 or 1.
     */
    public int retryCount;
    /**
     * Set by refreshWifiState from getSecurityType whenever the shown network name changes.
     */
    public int securityType;
    /**
     * When true, needsWifiPrompt never prompts.
     */
    public boolean disabled;
    public int retryDelay;
    public int failCount;
    public int connectAttempts;
    public int pendingCount;
    public int alertSoundId;
    public int pollCount;
    // The Wi-Fi scans made for this page; the screen resets it with the other counters
    public int scanCount;
    /**
     * Prepended to the password toasts that PasswordResultTask shows.
     */
    public String toastPrefix;
    /**
     * While true, refreshWifiState leaves the page's name and password unchanged.
     */
    public boolean bssidChecked;

    public static void sendCommand(RouterWiFiPresenter presenter, String ssid, String command) {
        // Relay suffixes are stripped before connecting, so "Home#relay" connects to "Home".
        String cleaned = ssid.replace("#relay", "");
        presenter.wifiScanner.connectWifi(cleaned, command, 3,
                new TaggedHolder(presenter, cleaned, command, 12, false));
    }

    public void registerWifiReceiver() {
        this.wifiStateReceiver = new ExitAppReceiver();
        IntentFilter filter = new IntentFilter();
        // From API 34 a dynamic receiver needs an export flag; 2 is Context.RECEIVER_EXPORTED.
        if (Build.VERSION.SDK_INT >= 34) {
            hostContext.registerReceiver(wifiStateReceiver, filter, 2);
        } else {
            hostContext.registerReceiver(wifiStateReceiver, filter);
        }
    }

    /**
     * Tries three sources in order: the given SSID, then the active network's extra info, then the
     * saved configuration whose network id matches the current connection. Each later source is
     * used only while the result is still empty or "unknown ssid".
     */
    public String resolveSsid(String ssid) {
        String result = ssid;
        if (TextUtils.isEmpty(result) || "unknown ssid".equalsIgnoreCase(result.trim())) {
            NetworkInfo netInfo = null;
            try {
                ConnectivityManager cm =
                        (ConnectivityManager) hostContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    netInfo = cm.getActiveNetworkInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Extra info holds the SSID in quotes, so "\"Home\"" becomes "Home".
            if (netInfo != null && netInfo.isConnected() && netInfo.getExtraInfo() != null) {
                result = netInfo.getExtraInfo().replace("\"", "");
            }
        }
        if (TextUtils.isEmpty(result) || "unknown ssid".equalsIgnoreCase(result.trim())) {
            String fallback = "unknown ssid";
            WifiManager wm = (WifiManager) hostContext.getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                int networkId = wm.getConnectionInfo().getNetworkId();
                for (WifiConfiguration config : wm.getConfiguredNetworks()) {
                    if (config.networkId == networkId) {
                        // Configuration SSIDs carry surrounding quotes; they are removed here, as
                        // in the first lookup.
                        fallback = config.SSID.replace("\"", "");
                        break;
                    }
                }
            }
            // When no saved configuration matches, the result stays "unknown ssid", and callers
            // test for that text.
            result = fallback;
        }
        return result;
    }

    /**
     * Runs only when Wi-Fi is connected, both Wi-Fi helpers are set and bssidChecked is false. It
     * then either shows the location dialog or updates the name, password and security code for
     * the connected network.
     */
    public void refreshWifiState() {
        RouterWiFiActivity activity = this.activity;

        ConnectivityManager connManager =
                (ConnectivityManager) hostContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean wifiConnected = wifiInfo != null ? wifiInfo.isConnected() : false;

        if (wifiConnected && this.wifiScanner != null && this.wifiManager2 != null) {
            FileLogger.logInfo("wifiReceiver", "刷新2");

            if (!this.bssidChecked) {
                WifiInfo info = wifiScanner.wifiManager.getConnectionInfo();
                // An empty BSSID on an OPPO or VIVO ROM is treated as missing location access, so
                // the user is asked to turn it on instead of reading the SSID.
                if (info.getBSSID() != null
                        && info.getBSSID().length() == 0
                        && (CommonUtils3.isRom("OPPO") || CommonUtils3.isRom("VIVO"))) {
                    String message = activity.getString(R.string.alert_push_location);
                    CommonUtils2.showSimpleDialog(activity, message,
                            new DelayedCheckRunnable(activity, 0), false);
                } else {
                    String ssid = resolveSsid(MiscUtils.substringTrimmed(1, 1,
                            this.wifiManager2.getConnectionInfo().getSSID()));
                    // The value stored for this SSID in wifiCallback is used as the password
                    // field.
                    String bssid = this.wifiCallback.getPassword(ssid);
                    // The page is touched only when the connected network differs from the shown
                    // one, so text the user typed for the same network is kept.
                    if (!activity.getWifiName().equals(ssid)) {
                        FileLogger.logInfo("ssid---1", ssid);
                        String resolved = ssid;
                        // An unresolved network never overwrites the shown name.
                        if (!"unknown ssid".equalsIgnoreCase(resolved.trim())) {
                            activity.setWifiName(resolved);
                            // A network with no stored value gets an empty password field, so the
                            // previous network's password is not carried over.
                            if (bssid != null && !bssid.isEmpty()) {
                                activity.setWifiPassword(bssid);
                            } else {
                                activity.setWifiPassword("");
                            }
                            this.securityType =
                                    getSecurityType(this.wifiManager2.getConnectionInfo());
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing until wifiScanner is set. It starts a scan and passes the scanner's current
     * result list to the activity on the UI thread.
     */
    public void enableWifi() {
        WifiConnector cm = this.wifiScanner;
        if (cm == null) {
            return;
        }
        cm.startScan();
        this.wifiManager2.getConnectionInfo();
        final RouterWiFiActivity activity = this.activity;
        List<ScanResult> scanResult = this.wifiScanner.scanResults;
        activity.runOnUiThread(new DeferredUiTask(activity, scanResult, 3));
    }

    /**
     * True when any scan result with exactly this SSID lies between 2000 and 3000 MHz, the 2.4 GHz
     * band. For example, 2437 MHz returns true, while a network seen only at 5180 MHz returns
     * false.
     */
    public boolean hasSsid24GHz(String ssid) {
        this.wifiScanner.startScan();
        List<ScanResult> scanResult = this.wifiScanner.scanResults;
        // No scan results on OPPO or VIVO ROMs is taken as missing location access, and the
        // location dialog is shown. The loop still runs and returns false.
        if (scanResult.size() == 0 && (CommonUtils3.isRom("OPPO") || CommonUtils3.isRom("VIVO"))) {
            RouterWiFiActivity activity = this.activity;
            String message = activity.getString(R.string.alert_push_location);
            CommonUtils2.showSimpleDialog(activity, message, new DelayedCheckRunnable(activity, 0),
                    false);
        }
        for (int index = 0; index < scanResult.size(); index++) {
            ScanResult result = scanResult.get(index);
            if (result != null && result.SSID.equals(ssid)) {
                int freq = result.frequency;
                if (freq >= 2000 && freq <= 3000) {
                    return true;
                }
            }
        }
        return false;
    }

    // Maps the key management of the saved configuration for the connected network to a security type code.
    public int getSecurityType(WifiInfo WifiInfo) {
        // The variable first holds the SDK level, and each path below replaces it with a code.
        // From API 29 the saved configurations are not read and 2 is returned. It is also 2 when
        // the list is null or no entry matches.
        int type = Build.VERSION.SDK_INT;
        if (type >= 29) {
            type = 2;
        } else {
            List<WifiConfiguration> wifiConfigList = this.wifiManager2.getConfiguredNetworks();
            if (wifiConfigList == null) {
                type = 2;
            } else {
                type = 2;
                for (WifiConfiguration WifiConfig : wifiConfigList) {
                    if (WifiConfig.SSID != null && WifiConfig.SSID.length() != 0) {
                        String configSsid = WifiConfig.SSID.replace("\"", "");
                        String currentSsid = WifiInfo.getSSID();
                        if (currentSsid != null && currentSsid.length() != 0) {
                            currentSsid = currentSsid.replace("\"", "");
                            // A configuration matches only if both the unquoted SSID and the
                            // network id agree with the current connection.
                            if (currentSsid.equals(configSsid)
                                    && WifiInfo.getNetworkId() == WifiConfig.networkId) {
                                // Key management bits follow WifiConfiguration.KeyMgmt. WPA_PSK
                                // (1) gives 2, and WPA_EAP (2) or IEEE8021X (3) gives 3. Otherwise
                                // a first WEP key gives 1, and anything else gives 0, an open
                                // network.
                                if (WifiConfig.allowedKeyManagement.get(1)) {
                                    type = 2;
                                } else if (WifiConfig.allowedKeyManagement.get(2)
                                        || WifiConfig.allowedKeyManagement.get(3)) {
                                    type = 3;
                                } else if (WifiConfig.wepKeys[0] != null) {
                                    type = 1;
                                } else {
                                    type = 0;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        return type;
    }

    public boolean isLocationEnabled() {
        boolean result = false;
        try {
            // LOCATION_MODE is 0 only when location is off.
            if (Settings.Secure.getInt(hostContext.getContentResolver(),
                    Settings.Secure.LOCATION_MODE) != 0) {
                result = true;
            }
        } catch (Settings.SettingNotFoundException e) {
            // A missing setting is logged and reported as location off.
            String cls = RouterWiFiPresenter.class.getName();
            String msg = e.getMessage();
            FileLogger.logError(cls, msg);
        }
        return result;
    }

    /**
     * Returns true only after showing the connect-Wi-Fi dialog. An empty ssid, the disabled flag,
     * retryCount above 1, or a connected SSID shorter than three characters all return false
     * without checking.
     */
    public boolean needsWifiPrompt(String ssid) {
        RouterWiFiActivity activity = this.activity;
        if (TextUtils.isEmpty(ssid)) return false;
        if (disabled) return false;

        WifiInfo wifiConfig = wifiManager2.getConnectionInfo();

        if (retryCount <= 1 && !TextUtils.isEmpty(wifiConfig.getSSID())
                && wifiConfig.getSSID().length() >= 3) {

            // The connection SSID is quoted, so the first and last characters are dropped, and
            // "\"Home\"" becomes "Home".
            String connectedSsid =
                    wifiConfig.getSSID().substring(1, wifiConfig.getSSID().length() - 1);

            if (ssid.equals(connectedSsid)) {
                int freq = wifiConfig.getFrequency();
                // Already on this network in the 2.4 GHz band, for example at 2412 MHz, so no
                // prompt is needed.
                if (freq >= 2000 && freq <= 3000) {
                    return false;
                } else {
                    // On this network at 5 GHz, the prompt appears only if no 2.4 GHz access point
                    // with the same name is seen.
                    if (!hasSsid24GHz(ssid)) {
                        activity.showConnectWifiDialog();
                        return true;
                    } else {
                        return false;
                    }
                }
            }

            // Connected elsewhere: the same rule applies, with a prompt only when the target SSID
            // has no 2.4 GHz scan result.
            if (!hasSsid24GHz(ssid)) {
                activity.showConnectWifiDialog();
                return true;
            }
        }

        return false;
    }

    /**
     * The command string is stored as the password for ssid, and refreshWifiState later reads it
     * back through getPassword.
     */
    public void onWifiCommand(String ssid, String command) {
        wifiCallback.savePassword(ssid, command);
    }

}
