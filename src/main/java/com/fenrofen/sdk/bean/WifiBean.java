package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A Wi-Fi network as a device reports it: name, password, band, security and signal level.
 */
public class WifiBean implements Serializable {
    private String ssid;
    private String pwd;
    private String frequency;
    private int wpa;
    private int level;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public int getWpa() {
        return wpa;
    }

    public void setWpa(int wpa) {
        this.wpa = wpa;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
