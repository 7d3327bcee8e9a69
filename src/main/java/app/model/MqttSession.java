package app.model;

import java.io.Serializable;

/**
 * A scene's valid-time window: client is the start ("HH:mm"), connectOptions the end, key the
 * weekdays it repeats on ("1111111", Monday first), callback the time zone id and topic the kind
 * of interval ("allDay", "custom" ...).
 */
public final class MqttSession implements Serializable {
    public String client;
    public String connectOptions;
    public String key;
    public String callback;
    public String topic;

    public String getStart() {
        return client;
    }

    public String getEnd() {
        return connectOptions;
    }

    public String getTopic() {
        return topic;
    }
}
