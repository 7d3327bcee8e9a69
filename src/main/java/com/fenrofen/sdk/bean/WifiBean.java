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
    /** State of the network in the device's scan (its field "t"). */
    private int state;

    public WifiBean() {
    }

    public WifiBean(String ssid) {
        this.ssid = ssid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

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
