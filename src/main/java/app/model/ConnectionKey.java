package app.model;

import java.io.Serializable;

/**
 * A precondition of a scene: key names its kind ("timeCheck" for a valid-time window) and
 * connection holds the window.
 */
public final class ConnectionKey implements Serializable {
    public MqttSession connection;
    public String key;

    public MqttSession getConnection() {
        return connection;
    }
}
