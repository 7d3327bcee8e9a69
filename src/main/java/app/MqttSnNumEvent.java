package app;

/**
 * Posted on the app's EventBus when an MQTT message of type 281 arrives: snNum is the serial number
 * the message names (its "snNum" field).
 */
public final class MqttSnNumEvent {
    public String snNum;
}
