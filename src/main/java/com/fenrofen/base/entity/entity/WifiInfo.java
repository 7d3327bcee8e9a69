/*
 * Serializable bean of four int values and an ssid string, each exposed through an unchecked
 * getter and setter pair.
 */
package com.fenrofen.base.entity.entity;

import java.io.Serializable;

public class WifiInfo implements Serializable {

    private int ch;
    private int sig;
    private int mgmt;
    private String ssid;

    public int getCfg() {
        return cfg;
    }

    public void setCfg(int cfg) {
        this.cfg = cfg;
    }

    public int getCh() {
        return ch;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public int getMgmt() {
        return mgmt;
    }

    public void setMgmt(int mgmt) {
        this.mgmt = mgmt;
    }

    public int getSig() {
        return sig;
    }

    public void setSig(int sig) {
        this.sig = sig;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * Declared after the accessors but defaults like the others: every int reads 0 and ssid reads
     * null until set.
     */
    private int cfg;
}
