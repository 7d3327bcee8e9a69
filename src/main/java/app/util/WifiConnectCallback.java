/*
 * Bridges a ConnectivityManager network request to a ConnectListener, reporting success with the
 * SSID given at construction, or failure when the request cannot be met.
 */
package app.util;

import android.net.ConnectivityManager;
import android.net.Network;

import app.device.FileLogger;

public final class WifiConnectCallback extends ConnectivityManager.NetworkCallback {
    public final ConnectListener listener;
    public final String ssid;

    public WifiConnectCallback(ConnectListener connectListener, String str) {
        this.listener = connectListener;
        this.ssid = str;
    }

    /**
     * Success echoes the stored SSID; the Network argument is passed only to the superclass and is
     * not inspected.
     */
    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        FileLogger.logInfo("wifiReceiver", "正确");
        this.listener.onSuccess(this.ssid);
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        FileLogger.logInfo("wifiReceiver", "错误");
        this.listener.onFailure();
    }
}
