package com.fenrofen.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Hands the phone's current Wi-Fi to a listener whenever the Wi-Fi network changes (register it
 * for WifiManager.NETWORK_STATE_CHANGED_ACTION).
 */
public class WifiReceiver extends BroadcastReceiver {
    /** Told the Wi-Fi the phone is on after a change; null when there is none. */
    public interface WifiChangeListener {
        void changeWifi(WifiInfo wifiInfo);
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
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        listener.changeWifi(wifiManager == null ? null : wifiManager.getConnectionInfo());
    }
}
