/*
 * Holds two device ids (bindDeviceID and deviceID) with a serial number, tp, an account and a
 * channel id, each set and read by a plain accessor with no checks. Strings start null and
 * nvrChannelId starts at 0, so a channel of 0 cannot be told apart from one never set.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A device bound to an IoT hub.
 */
public class IoTDeviceBindingInfo implements Serializable {
    /**
     * bindDeviceID and deviceID are two separate ids; setting one leaves the other unchanged.
     */
    private String bindDeviceID;
    private String snNum;
    private String tp;
    private int nvrChannelId;
    private String deviceID;
    private String userAccount;

    public String getBindDeviceID() {
        return bindDeviceID;
    }

    public void setBindDeviceID(String bindDeviceID) {
        this.bindDeviceID = bindDeviceID;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public int getNvrChannelId() {
        return nvrChannelId;
    }

    public void setNvrChannelId(int nvrChannelId) {
        this.nvrChannelId = nvrChannelId;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
