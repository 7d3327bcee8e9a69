package com.fenrofen.sdk.ble.callback;

/** A listener for the data a BLE device sends of itself; its kinds extend this. */
public interface FenrofenBleCommonDataListener {
}
