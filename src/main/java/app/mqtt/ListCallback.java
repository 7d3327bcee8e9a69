package app.mqtt;

import android.util.Log;

import info.mqtt.android.service.MqttAndroidClient;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * One MQTT session of the app (the iot, fenrofen or customer broker): the client with its connect
 * options. Connection loss, deliveries and arrived messages go to messageListener (an
 * MqttCallbackListener, set through setStatusCallback); connect results go to the listener given
 * to connect.
 */
public final class ListCallback {
    public final MqttAndroidClient client;
    public final MqttConnectOptions options;
    /** The MqttCallbackListener that MqttCallbackForwarder reads on every event. */
    public Object messageListener;

    public ListCallback(MqttAndroidClient client, MqttConnectOptions options) {
        this.client = client;
        this.options = options;
        client.setCallback(new MqttCallbackForwarder(this));
    }

    public void setStatusCallback(MqttCallbackListener listener) {
        this.messageListener = listener;
    }

    public boolean isConnected() {
        try {
            return client.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isMqttConnected() {
        return isConnected();
    }

    /** Connects with the session's options; the result reaches listener's onActionSuccess/onActionFailure. */
    public void connect(final MqttCallbackListener listener) throws MqttException {
        client.connect(options, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                listener.onActionSuccess(asyncActionToken);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                listener.onActionFailure(asyncActionToken, exception);
            }
        });
    }

    /** Subscribes each topic at the quality of service of the same index. */
    public void subscribe(String[] topics, int[] qos) {
        for (int i = 0; i < topics.length; i++) {
            try {
                client.subscribe(topics[i], qos[i], null, null);
            } catch (MqttException e) {
                Log.e("PPMqttService", "subscribe " + topics[i] + " failed", e);
            }
        }
    }

    public void disconnect() {
        try {
            if (client.isConnected()) {
                client.disconnect();
            }
        } catch (Exception e) {
            Log.e("PPMqttService", "disconnect failed", e);
        }
    }

    /** Ends the session: disconnects and stops handing events on. */
    public void close() {
        disconnect();
        messageListener = null;
    }
}
