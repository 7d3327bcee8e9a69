package com.fenrofen.sdk.ble;

/** The result of a BLE write: done, or failed. */
public interface FenrofenBleOpCallback extends FenrofenBleFailCallback {
    void onSuccess();
}
