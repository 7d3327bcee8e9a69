package com.fenrofen.sdk.ble;

/** The state of the BLE link to a device: its token, connected, disconnected, or failed. */
public interface FenrofenBleCallback {
    /** The token read from the device over BLE; only listeners that need it override this. */
    default void tokenCallback(String bleToken) {
    }

    void connect();

    void disconnect();

    void failed(String msg);
}
