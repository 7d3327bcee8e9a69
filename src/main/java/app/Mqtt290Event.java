package app;

/**
 * Posted on the app's EventBus when an MQTT message of type 290 arrives (DoorbellMessageHandler);
 * the type alone is the event.
 */
public final class Mqtt290Event {
}
