// Stand-in for the Android MQTT service's Status: how an operation the service ran for a client
// ended.
package info.mqtt.android.service;

public enum Status {
    OK,
    ERROR,
    NO_RESULT
}
