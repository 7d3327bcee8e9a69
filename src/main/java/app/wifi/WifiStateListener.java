/*
 * Listener contract for Wi-Fi changes carrying the new WifiInfo, plus connect, loss and
 * unavailability signals.
 */
package app.wifi;

import android.net.wifi.WifiInfo;

public interface WifiStateListener {
    void onWifiChanged(WifiInfo wifiInfo);

    void onWifiConnected();

    void onWifiLost();

    void onWifiUnavailable();
}
