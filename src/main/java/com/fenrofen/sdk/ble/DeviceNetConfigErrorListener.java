package com.fenrofen.sdk.ble;

/** The error of the last network configuration of a device: its code and message. */
public interface DeviceNetConfigErrorListener {
    void onError(int code, String msg);
}
