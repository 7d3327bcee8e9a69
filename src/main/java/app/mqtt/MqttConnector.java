/*
 * Copies the public session settings into Paho connect options and wraps a new MqttAndroidClient
 * for serverUri and clientId, together with those options, in a ListCallback. A client that fails
 * to construct is logged under the service tag and becomes a null result, so callers must check
 * for null before connecting.
 */
package app.mqtt;

import android.content.Context;
import android.util.Log;

import info.mqtt.android.service.MqttAndroidClient;

import javax.net.SocketFactory;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * The settings of one broker session, filled in by MqttConnectionManager; createConnection builds
 * the client for them.
 */
public final class MqttConnector {
    public boolean automaticReconnect;
    public String clientId;
    public String serverUri;
    public int keepAliveInterval;
    public String username;
    public String password;
    public boolean cleanSession;
    public int connectionTimeout;
    public SocketFactory socketFactory;

    /** The session's client, or null when the broker address or client id is not usable. */
    public ListCallback createConnection(Context context) {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(automaticReconnect);
        options.setKeepAliveInterval(keepAliveInterval);
        options.setCleanSession(cleanSession);
        options.setConnectionTimeout(connectionTimeout);
        // Null user name, password and socket factory are skipped, so Paho keeps its own defaults
        // for them; an empty string is still set.
        if (username != null) {
            options.setUserName(username);
        }
        if (password != null) {
            options.setPassword(password.toCharArray());
        }
        if (socketFactory != null) {
            options.setSocketFactory(socketFactory);
        }
        try {
            return new ListCallback(new MqttAndroidClient(context, serverUri, clientId), options);
        } catch (MqttException | IllegalArgumentException e) {
            Log.e("PPMqttService", "create client for " + serverUri + " failed", e);
            return null;
        }
    }
}
