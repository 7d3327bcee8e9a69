/*
 * Holds three String values, each with a plain getter and setter; nothing is derived, checked or
 * combined, and any value never set reads back as null.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The token of an NVR.
 */
public class NvrTokenInfo implements Serializable {
    private String s;
    private String p;
    private String t;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
