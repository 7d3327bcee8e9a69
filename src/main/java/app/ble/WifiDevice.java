/*
 * Immutable record of one Wi-Fi network. Equality and hash use only ssid and security, so the same
 * network seen with different rssi or extra values compares equal and collapses to one entry in
 * hashed sets.
 */
package app.ble;

import java.util.Objects;

public final class WifiDevice {
    public final String ssid;
    public final int security;
    public final int rssi;
    public final String extra;

    public WifiDevice(String ssid, int security, int rssi, String extra) {
        this.ssid = ssid;
        this.security = security;
        this.rssi = rssi;
        this.extra = extra;
    }

    public final boolean equals(Object it) {
        if (this == it) {
            return true;
        } else if (it != null && this.getClass() == it.getClass()) {
            WifiDevice other = (WifiDevice)it;
            // Objects.equals lets two null ssids match.
            return this.security == other.security && Objects.equals(this.ssid, other.ssid);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        Object[] values = new Object[]{this.ssid, Integer.valueOf(this.security)};
        return Objects.hash(values);
    }

    public final String toString() {
        return "DeviceWifi{ssid='" + this.ssid + "', security=" + this.security + ", rssi=" + this.rssi + ", m =" + this.extra + "}";
    }
}
