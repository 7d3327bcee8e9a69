/*
 * Callbacks an MQTT connection reports through: per-token action outcomes, connection reset or
 * loss, delivery completion, and incoming messages as topic and text.
 */
package app.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public interface MqttCallbackListener {
    void onActionCompleted(IMqttToken token);

    /**
     * ReconnectTask calls this with a null token and a null cause when connect throws.
     */
    void onActionFailure(IMqttToken token, Throwable cause);

    void onActionSuccess(IMqttToken token);

    void onConnectionReset();

    void onMessageReceived(String topic, String message);

    void connectionLost(Throwable cause);

    void deliveryComplete(IMqttDeliveryToken token);
}
