/*
 * Describes one selectable view with a type, a selection flag and four String values, all read and
 * written through plain accessors.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One view of a multi-lens camera.
 */
public class MultiAngleBean implements Serializable {
    /**
     * Leaves type at 0, selected false and the four strings null.
     */
    public MultiAngleBean() {
    }

    /**
     * Sets only type; selected stays false and the strings stay null until their setters run, e.g.
     * new MultiAngleBean(2) has type 2 and getSn() returns null.
     */
    public MultiAngleBean(int type) {
        this.type = type;
    }

    private int type;
    private boolean selected;
    private String data;
    private String sn;
    private String ip;
    private String val;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
