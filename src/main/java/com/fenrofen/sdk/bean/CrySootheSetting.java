package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * Cry soothing of a baby camera: whether it is on and the daily period ("from" - "to", HH:mm)
 * in which it runs.
 */
public class CrySootheSetting implements Serializable {
    private static final long serialVersionUID = 1L;

    private int enable;
    private String from;
    private String to;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
