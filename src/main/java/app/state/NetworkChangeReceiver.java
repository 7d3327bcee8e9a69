/*
 * Watches connectivity broadcasts and keeps the current network kind, Wi-Fi SSID and IP address in
 * fields. Each broadcast works out a new triple: -1 when no network is available, 0 for Wi-Fi with
 * SSID and IP from WifiManager, and 1 for mobile with the first non-loopback IPv4 address of any
 * interface. Only when the triple differs from the stored one are the fields replaced and, if a
 * listener is set, an event carrying a status string is reported.
 */
package app.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.internal.OooOo00;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import app.cache2.EventReporter;

import app.zaldavo.StopPreviewToken;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Only its presence is checked here; when it is null, changes still update the fields but
     * nothing is reported.
     */
    public StopPreviewToken listener;
    /**
     * Starts at 0 with ssid and ip null, so the first Wi-Fi broadcast counts as a change through
     * its SSID and IP, not through its type.
     */
    public int networkType;
    public String ssid;
    public String ip;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Context applicationContext = context.getApplicationContext();
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // other network types keep the previous state
        int type = networkType;
        String currentSsid = ssid;
        String currentIp = ip;
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            type = -1;
            currentSsid = null;
            currentIp = null;
        } else {
            // 1 is ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE.
            if (activeNetworkInfo.getType() == 1) {
                WifiManager wifiManager = (WifiManager) applicationContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                currentSsid = connectionInfo.getSSID();
                if (!TextUtils.isEmpty(currentSsid)) {
                    // getSSID wraps a known network name in double quotes, and those quotes are
                    // removed here.
                    currentSsid = currentSsid.replace("\"", "");
                }
                int ipAddress = connectionInfo.getIpAddress();
                currentIp = (ipAddress & 255) + "." + ((ipAddress >> 8) & 255) + "." + ((ipAddress >> 16) & 255) + "." + (ipAddress >> 24 & 255);
                type = 0;
            } else if (activeNetworkInfo.getType() == 0) {
                Log.e("oo0o0Oo", "onReceive: TYPE_MOBILE");
                lookup:
                {
                    try {
                        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                        while (networkInterfaces.hasMoreElements()) {
                            Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                            while (inetAddresses.hasMoreElements()) {
                                InetAddress address = inetAddresses.nextElement();
                                if (!address.isLoopbackAddress() && (address instanceof Inet4Address)) {
                                    currentIp = address.getHostAddress();
                                    // Leaving the labeled block skips the null assignment after
                                    // it, so only a found address survives; an exception or no
                                    // match leaves the IP null.
                                    break lookup;
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Error", e.toString());
                    }
                    // no usable IPv4 address was found
                    currentIp = null;
                }
                type = 1;
                currentSsid = null;
            }
        }
        // TextUtils.equals treats two nulls as equal, so repeated disconnect broadcasts report
        // nothing new.
        if (type != this.networkType || !TextUtils.equals(currentSsid, this.ssid) || !TextUtils.equals(currentIp, this.ip)) {
            this.networkType = type;
            this.ip = currentIp;
            this.ssid = currentSsid;
            if (this.listener != null) {
                String status = type == -2 ? "not initial" : type == -1 ? "net disconnected" : type == 0 ? "wifi_name[" + currentSsid + "]_ip[" + currentIp + "]" : type == 1 ? "mobile_ip[" + currentIp + "]" : "unknown";
                OooOo00.OooOo00(EventReporter.EVENT_080502, "net", status);
            }
        }
    }

    /**
     * The receiver FenrofenApplication registers is kept as DelegateHolder.delegate, so that
     * DeviceManager.registerToken can hand it its listener.
     */
    public NetworkChangeReceiver() {
        app.core.DelegateHolder.delegate = this;
    }
}
