package com.fenrofen.sdk.ble;

import com.fenrofen.ble.MrNativeBleAd;

import java.util.Objects;

/**
 * A device found by a BLE scan: its name, MAC, serial number, the Wi-Fi modes it can be set up
 * with, and its parsed advertisement (null when built from a known camera). Two are the same
 * device when their MACs are.
 */
public class FenrofenBleDevice {
    private final String name;
    private final String mac;
    private final String sn;
    private final int btWifiMode;
    private final MrNativeBleAd ad;

    public FenrofenBleDevice(String name, String mac, String sn, int btWifiMode, MrNativeBleAd ad) {
        this.name = name;
        this.mac = mac;
        this.sn = sn;
        this.btWifiMode = btWifiMode;
        this.ad = ad;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public String getSn() {
        return sn;
    }

    public int getBtWifiMode() {
        return btWifiMode;
    }

    public MrNativeBleAd getAd() {
        return ad;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FenrofenBleDevice && Objects.equals(mac, ((FenrofenBleDevice) o).mac);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mac);
    }

    @Override
    public String toString() {
        return "FenrofenBleDevice{name=" + name + ", mac=" + mac + ", sn=" + sn + ", btWifiMode=" + btWifiMode + "}";
    }
}
