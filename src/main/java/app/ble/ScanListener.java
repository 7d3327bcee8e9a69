/*
 * Receives scan start, discovered and connected devices, and the found set; per-device discovery
 * is optional.
 */
package app.ble;

import com.fenrofen.sdk.ble.FenrofenBleDevice;

import java.util.HashSet;

public interface ScanListener {
    default void onDeviceDiscovered(FenrofenBleDevice fenrofenBleDevice) {
    }

    void onDeviceConnected(FenrofenBleDevice fenrofenBleDevice);

    void onDevicesFound(HashSet hashSet);

    void onScanStarted(boolean z);
}
