package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One patrol timing of a pan-tilt camera: whether it is on and its time.
 */
public class PatrolBean implements Serializable {
    private int enable;
    private String t;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
