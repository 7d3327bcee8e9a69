package com.fenrofen.sdk.ble;

import java.util.Set;

/** A BLE scan for devices: whether it started, each device found, and all found at the end. */
public interface DeviceScanCallback {
    void onScanStarted(boolean success);

    void scanning(FenrofenBleDevice device);

    void finish(Set<FenrofenBleDevice> devices);
}
