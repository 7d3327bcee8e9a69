/*
 * Holds a device id, a signature string and an int t as one Serializable unit.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

public class SignatureBean implements Serializable {

    /**
     * An int here, unlike the long deviceID in MsgInfo; values above Integer.MAX_VALUE don't fit.
     */
    private int deviceID;
    private String deviceSignature;
    /**
     * An int, where the MQTT message beans store t as a long.
     */
    private int t;


    public int getDeviceID() {
        return deviceID;
    }

    public String getDeviceSignature() {
        return deviceSignature;
    }

    public int getT() {
        return t;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceSignature(String deviceSignature) {
        this.deviceSignature = deviceSignature;
    }

    public void setT(int t) {
        this.t = t;
    }
}
