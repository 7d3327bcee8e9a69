package com.fenrofen.sdk.ble;

/** The state of the BLE link to a device: its token, connected, disconnected, or failed. */
public interface FenrofenBleCallback {
    void tokenCallback(String bleToken);

    void connect();

    void disconnect();

    void failed(String msg);
}
