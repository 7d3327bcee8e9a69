package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One disk of an NVR: its number (name), state (1 is normal) and the total, free and used space
 * as the device sends them (strings).
 */
public class NvrNeutralDisk implements Serializable {
    private static final long serialVersionUID = 1L;

    private int name;
    private int state;
    private String total;
    private String free;
    private String used;

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }
}
