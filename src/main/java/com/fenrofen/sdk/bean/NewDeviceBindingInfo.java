/*
 * Records one binding as plain fields with getters and setters and holds no logic, so every field
 * keeps whatever its last setter gave it.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A device bound to an NVR or hub.
 */
public class NewDeviceBindingInfo implements Serializable {
    /** The serial numbers of the devices bound to it. */
    private List<String> bindSnNums;
    private String snNum;
    private String tp;
    /**
     * nvrChannelId is an int that defaults to 0, so an unset channel and a channel numbered 0 look
     * the same.
     */
    private int nvrChannelId;
    private String deviceID;
    private String userAccount;

    /**
     * Returns the stored list itself, not a copy, so adding or removing serial numbers through it
     * changes this object.
     */
    public List<String> getBindSnNums() {
        return bindSnNums;
    }

    public void setBindSnNums(List<String> bindSnNums) {
        this.bindSnNums = bindSnNums;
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
