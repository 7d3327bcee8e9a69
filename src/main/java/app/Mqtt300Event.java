package app;

/**
 * Posted on the app's EventBus when an MQTT message of type 300 arrives; DoorbellMessageHandler
 * sets value to true before posting.
 */
public final class Mqtt300Event {
    public boolean value;
}
