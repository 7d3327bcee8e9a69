/*
 * Groups a device ID, a signature string and a third string t; each can be set independently and
 * none is validated.
 */
package com.fenrofen.base.entity.app_bean;

public class DeviceSignatureBean {
    private String deviceID;
    private String deviceSignature;
    /**
     * Unlike the other two fields, this one is package-private, so classes in the same package can
     * read or write it without the accessors.
     */
    String t;

    public String getDeviceID() {
        return this.deviceID;
    }

    public String getDeviceSignature() {
        return this.deviceSignature;
    }

    public String getT() {
        return this.t;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceSignature(String deviceSignature) {
        this.deviceSignature = deviceSignature;
    }

    public void setT(String t) {
        this.t = t;
    }
}
