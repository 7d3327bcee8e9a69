package com.fenrofen.sdk.ble;

import java.util.Set;

/** The Wi-Fi networks a device has found so far in its scan. */
public interface DeviceWifiCallback {
    void callback(Set<DeviceWifi> wifiSet);
}
