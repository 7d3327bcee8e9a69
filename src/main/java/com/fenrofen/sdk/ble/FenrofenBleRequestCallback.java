package com.fenrofen.sdk.ble;

/** The result of a BLE request: the device's response, or the failure. */
public interface FenrofenBleRequestCallback extends FenrofenBleFailCallback {
    void onSuccess(String response);
}
