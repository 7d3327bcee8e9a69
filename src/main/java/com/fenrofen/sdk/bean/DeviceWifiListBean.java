package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A Wi-Fi network a device reports in its scan, with the device's short JSON keys: s the SSID,
 * q the signal quality, a the security (authentication) type, b the band (BSSID details) when reported.
 */
public class DeviceWifiListBean implements Serializable {
    private String s;
    private int q;
    private int a;
    private String b;

    public DeviceWifiListBean() {
    }

    public DeviceWifiListBean(String s, int q, int a) {
        this.s = s;
        this.q = q;
        this.a = a;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public int getQ() {
        return q;
    }

    public void setQ(int q) {
        this.q = q;
    }

    public int getA() {
        return a;
    }

    public void setA(int a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }
}
