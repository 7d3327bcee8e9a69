package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One battery reading.
 */
public class BatteryManagerItemInfoBean implements Serializable {
    private String bt;
    private int wifi;
    private String cr;
    private String t;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
    public String getBt() {
        return bt;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public int getWifi() {
        return wifi;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    public String getCr() {
        return cr;
    }

    public void setCr(String cr) {
        this.cr = cr;
    }
}
