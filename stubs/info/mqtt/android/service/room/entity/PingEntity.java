// Stand-in for the Android MQTT service's PingEntity: one keep-alive ping of a client, kept by the
// time it was sent.
package info.mqtt.android.service.room.entity;

public class PingEntity {
    public final long timestamp;
    public final String clientId;
    public final String serverURI;
    public final boolean success;
    public final String message;

    public PingEntity(long timestamp, String clientId, String serverURI, boolean success, String message) {
        this.timestamp = timestamp;
        this.clientId = clientId;
        this.serverURI = serverURI;
        this.success = success;
        this.message = message;
    }
}
