package com.fenrofen.sdk.ble.callback;

/** Receives the data points (as JSON) that a BLE device uploads. */
public interface FenrofenBleDpUploadListener extends FenrofenBleCommonDataListener {
    void onDpDataUpload(String dpJson);
}
