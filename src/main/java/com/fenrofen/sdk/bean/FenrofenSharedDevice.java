/*
 * Holds one shared device's serial, name and shared flag as plain mutable fields. shared is false
 * and both strings null until set, and no serialVersionUID is declared, so field changes alter the
 * derived stream id.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A device shared with the user.
 */
public class FenrofenSharedDevice implements Serializable {
    private String snNum;
    private String deviceName;
    private boolean shared;
    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }
}
