package app.callback11;

/**
 * The MQTT message that clears a device's alarm info. ShareRequestCallback logs its share
 * requests (cancelShare, dealShareMessage, deleteShareAccept) under this class's simple name.
 */
public final class MQTTClearAlarmInfo {
}
