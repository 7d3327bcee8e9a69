// Stand-in for the Android MQTT service's MqMessageEntity: one arrived message kept for a client
// until the client has taken it.
package info.mqtt.android.service.room.entity;

import info.mqtt.android.service.ParcelableMqttMessage;

public class MqMessageEntity {
    public final String messageId;
    public final String clientHandle;
    public final String topic;
    public final ParcelableMqttMessage mqttMessage;
    public final long timestamp;

    public MqMessageEntity(String messageId, String clientHandle, String topic, ParcelableMqttMessage mqttMessage,
                           long timestamp) {
        this.messageId = messageId;
        this.clientHandle = clientHandle;
        this.topic = topic;
        this.mqttMessage = mqttMessage;
        this.timestamp = timestamp;
    }
}
