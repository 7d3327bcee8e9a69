/*
 * Receives connection errors, connect and disconnect events, and optionally a device token.
 */
package app.ble;

public interface ConnectionListener {
    void onError(String str);

    default void onToken(String str) {
    }

    void connect();

    void disconnect();
}
