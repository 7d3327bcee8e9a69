/*
 * Passes the three Paho client callbacks on to the MqttCallbackListener held in the wrapped
 * client's messageListener field, and logs each one under the PPMqttService tag. When no listener
 * is set, events are only logged. An incoming payload is turned into text first, so the listener
 * receives only the topic and that text.
 */
package app.mqtt;

import app.text2.MiscUtils;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Paho {@link MqttCallback} that forwards connection loss, delivery and
 * incoming messages to the listener held by the wrapped client.
 */
public final class MqttCallbackForwarder implements MqttCallback {

    /**
     * Read again on every callback, so a listener that is set or cleared later takes effect from
     * the next event.
     */
    public final ListCallback clientWrapper;

    public MqttCallbackForwarder(ListCallback clientWrapper) {
        this.clientWrapper = clientWrapper;
    }

    @Override
    public final void connectionLost(Throwable cause) {
        MqttCallbackListener listener = (MqttCallbackListener) clientWrapper.messageListener;
        if (listener != null) listener.connectionLost(cause);
        Log.i("PPMqttService", "connectionLost");
    }

    @Override
    public final void deliveryComplete(IMqttDeliveryToken token) {
        MqttCallbackListener listener = (MqttCallbackListener) clientWrapper.messageListener;
        if (listener != null) listener.deliveryComplete(token);
        Log.i("PPMqttService", "deliveryComplete");
    }

    @Override
    public final void messageArrived(String topic, MqttMessage message) {
        // Decoded with the platform default charset.
        String body = new String(message.getPayload());
        StringBuilder sb = MiscUtils.newBuilderPair(topic, ";qos:");
        sb.append(message.getQos());
        sb.append(";retained:");
        sb.append(message.isRetained());
        Log.i("PPMqttService", sb.toString());
        MqttCallbackListener listener = (MqttCallbackListener) clientWrapper.messageListener;
        if (listener != null) {
            message.getQos();
            listener.onMessageReceived(topic, body);
        }
    }
}
