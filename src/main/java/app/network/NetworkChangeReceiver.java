/*
 * Handles network broadcasts in one of two modes chosen by the constructor. Mode 0 logs each
 * connectivity action; after a real change, it asks the IoT service to reconnect and, for a
 * logged-in user on an active network, resets idle MQTT clients and reconnects them. Mode 1 reads
 * Wi-Fi supplicant and connectivity state and reports it to a WifiStateListener. Both modes treat
 * the first broadcast received after construction as no change.
 */
package app.network;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dormelin.ppsplayer.fenrofenIot;

import app.wifi.WifiStateListener;

import app.util.CommonUtils;

import app.callback11.FenrofenIotManager;
import app.callback11.DeviceManager;

import app.mqtt.MqttConnectionManager;
import app.mqtt.ListCallback;

import app.device.FileLogger;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Holds the log tag string in mode 0 and the WifiStateListener in mode 1; onReceive casts it
     * according to kind.
     */
    public final Object target;
    /**
     * Starts true and is cleared by the first onReceive, so only later broadcasts act on state.
     */
    public boolean firstEvent;
    /**
     * Set to 0 or 1 by the constructors; onReceive sends every value other than 0 to the Wi-Fi
     * branch.
     */
    public final int kind;

    /**
     * Mode 0 uses this class's simple name as the log tag.
     */
    public NetworkChangeReceiver() {
        this.kind = 0;
        this.target = NetworkChangeReceiver.class.getSimpleName();
        this.firstEvent = true;
    }

    /**
     * Mode 1 reports Wi-Fi events to the given listener.
     */
    public NetworkChangeReceiver(WifiStateListener listener) {
        this.kind = 1;
        this.firstEvent = true;
        this.target = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                String action = intent.getAction();
                String logTag = (String) target;
                FileLogger.logWarn(logTag, "--->onReceive--change: " + action);
                
                // The skip comes after logging, so the first broadcast is still written to the
                // log.
                if (firstEvent) {
                    firstEvent = false;
                    return;
                }
                
                // Only the connectivity-change action goes on; any other action is just logged.
                if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                    return;
                }
                
                FileLogger.logWarn(logTag, "--->onReceive--changeAndConnected");
                FenrofenIotManager.getInstance();
                // The IoT reconnect is requested before the active network is checked, so it runs
                // on disconnections too.
                fenrofenIot.getInstance().iotReconnectServer();
                
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Without a connectivity service, the MQTT steps below cannot be checked and are
                // skipped.
                if (cm == null) return;
                
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                // Both the connected flag and the CONNECTED state must hold before MQTT is
                // touched.
                if (networkInfo != null && networkInfo.isConnected() && 
                    networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    
                    DeviceManager deviceManager = DeviceManager.getInstance();
                    Application application = (Application) context.getApplicationContext();
                    
                    // Requires a current user with a positive ID who has not been flagged as
                    // logged in elsewhere.
                    if (DeviceManager.getCurrentUser() != null && DeviceManager.getCurrentUser().getUserID() > 0L
                            && !MqttConnectionManager.getInstance().loggedInElsewhere) {
                        FileLogger.logWarn(deviceManager.tag, "mqttIot服务--ensureMqttConnected");
                        MqttConnectionManager manager = MqttConnectionManager.getInstance();
                        if (!manager.loggedInElsewhere) {
                            // clear pending work and state of any client that is not connected
                            ListCallback primaryClient = manager.mqttIotClient;
                            // Dropping queued handler work and clearing the connecting and
                            // logged-in flags keeps an earlier attempt from running later or
                            // reporting a connection in progress.
                            if (primaryClient == null || !primaryClient.isConnected()) {
                                manager.iotHandler.removeCallbacksAndMessages(null);
                                manager.iotConnecting = false;
                                manager.iotLoggedIn = false;
                            }
                            ListCallback secondaryClient = manager.secondaryClient;
                            if (secondaryClient == null || !secondaryClient.isConnected()) {
                                manager.secondaryHandler.removeCallbacksAndMessages(null);
                                manager.secondaryConnecting = false;
                                manager.secondaryLoggedIn = false;
                            }
                        }
                        // Runs whether or not either client was reset, always after the cleanup
                        // above.
                        deviceManager.connectMqttIot(application);
                    }
                }
                break;
                
            default:
                // In this mode target was set from the listener constructor, so the cast matches.
                WifiStateListener listener = (WifiStateListener) target;
                String action2 = intent.getAction();
                FileLogger.logInfo("wifiReceiver", action2);
                
                if (action2.equals("android.net.wifi.supplicant.STATE_CHANGE")) {
                    // -1 is returned when the extra is absent, which never equals the
                    // authentication error code.
                    int errorCode = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                    FileLogger.logInfo("wifiReceiver", "错误码" + errorCode);
                    
                    // Runs before the first-event check, so a wrong password is reported even on
                    // the first broadcast.
                    if (errorCode == WifiManager.ERROR_AUTHENTICATING) {
                        FileLogger.logInfo("wifiReceiver", "密码错误");
                        listener.onWifiUnavailable();
                    }
                }
                
                if (firstEvent) {
                    firstEvent = false;
                    return;
                }
                
                ConnectivityManager cm2 = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                NetworkInfo networkInfo2 = cm2.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                WifiInfo wifiInfo = wm.getConnectionInfo();
                
                // If either the Wi-Fi network info or the connection info is missing, nothing is
                // reported.
                if (wifiInfo == null || networkInfo2 == null) return;
                
                if (!networkInfo2.isConnected()) {
                    if (!CommonUtils.isNetworkConnected(context)) {
                        listener.onWifiConnected();
                    } else {
                        listener.onWifiLost();
                    }
                } else {
                    // A connected Wi-Fi network passes its current WifiInfo to the listener.
                    listener.onWifiChanged(wifiInfo);
                }
                break;
        }
    }
}
