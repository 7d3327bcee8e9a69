/*
 * Immutable Wi-Fi entry reported by a device. Equality and hash use only ssid and security and
 * ignore rssi, so the same network seen at different signal strengths counts as one entry in a
 * HashSet.
 */
package com.fenrofen.sdk.ble;

import java.util.Objects;

public class DeviceWifi {
    private final String ssid;
    private final int security;
    private final int rssi;

    public DeviceWifi(String ssid, int security, int rssi) {
        this.ssid = ssid;
        this.security = security;
        this.rssi = rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public int getSecurity() {
        return security;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWifi that = (DeviceWifi) o;
        // rssi is left out here, and hashCode uses the same two fields, which keeps the two
        // methods consistent.
        return security == that.security && Objects.equals(ssid, that.ssid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ssid, security);
    }


    @Override
    public String toString() {
        return "DeviceWifi{" +
                "ssid='" + ssid + '\'' +
                ", security=" + security +
                ", rssi=" + rssi +
                '}';
    }
}
