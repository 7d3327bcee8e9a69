package com.fenrofen.sdk.ble;

/** Told when a BLE operation fails, with the code and message. */
public interface FenrofenBleFailCallback {
    void onFail(int errCode, String errMsg);
}
