package com.fenrofen.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Tells a listener how the phone is connected after a network change (register it for
 * WifiManager.NETWORK_STATE_CHANGED_ACTION, SUPPLICANT_STATE_CHANGED_ACTION and
 * ConnectivityManager.CONNECTIVITY_ACTION): the Wi-Fi it is on, mobile data, no connection, or a
 * Wi-Fi that refused its password.
 */
public class WifiReceiver extends BroadcastReceiver {
    /** A listener overrides the changes it cares about; the Wi-Fi one it must. */
    public interface WifiChangeListener {
        /** The Wi-Fi the phone is on after a change; null when there is none. */
        void changeWifi(WifiInfo wifiInfo);

        /** Connected through mobile data. */
        default void connectTraffic() {
        }

        /** The Wi-Fi refused the password. */
        default void disPwd() {
        }

        /** No connection at all. */
        default void disConnected() {
        }
    }

    private final WifiChangeListener listener;

    public WifiReceiver(WifiChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                listener.disPwd();
            }
            return;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.disConnected();
        } else if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
            listener.connectTraffic();
        } else {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            listener.changeWifi(wifiManager == null ? null : wifiManager.getConnectionInfo());
        }
    }
}
