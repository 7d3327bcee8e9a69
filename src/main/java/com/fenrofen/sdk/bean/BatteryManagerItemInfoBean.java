package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One battery reading: bt the battery level, cr the charging value, wifi the signal, t the time
 * of the reading in seconds.
 */
public class BatteryManagerItemInfoBean implements Serializable {
    private int bt;
    private int wifi;
    private int cr;
    private long t;

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
    public int getBt() {
        return bt;
    }

    public void setBt(int bt) {
        this.bt = bt;
    }

    public int getWifi() {
        return wifi;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    public int getCr() {
        return cr;
    }

    public void setCr(int cr) {
        this.cr = cr;
    }
}
