/*
 * Holds one device's message status as a mutable bean: identity fields (name, serial number,
 * numeric ID, UUID, icon), several unread-message flags, an event code, a channel, an account
 * string and a delete flag. Every field is private and is read and written only through its own
 * getter and setter. None of these checks or transforms its argument, so a value passed in, null
 * included, comes back unchanged. Java serialization is supported through Serializable.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class DeviceMessageStatus implements Serializable {
    /**
     * Pinned at 1 so a stream written earlier still reads after compatible edits; changing it
     * makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Leaves every field at its declared default: deviceName, deviceIcon and userAccount start as
     * empty strings, the other strings as null, numbers as 0 and flags as false.
     */
    public DeviceMessageStatus() {
    }

    /**
     * 设备名称
     */
    private String deviceName = "";
    /**
     * hasMessage, bHasMsg and bSysmsg are separate booleans and hasMessageFlag is a separate
     * string; no setter touches more than one of them, so each has to be set on its own.
     */
    private boolean hasMessage;

    private String snNum;
    private long deviceID;

    /**
     * deviceUUID
     */
    private String deviceUUID;

    /**
     * 设备图标
     */
    private String deviceIcon = "";

    /**
     * 是否有未读消息
     */
    private boolean bHasMsg;

    private int evt;

    private int channel = 0;

    /**
     * 系统消息是否有未读消息
     */
    private boolean bSysmsg;

    private String userAccount = "";

    private String hasMessageFlag;

    /**
     * 删除标志
     */
    private int delMsgFlag;

    public int getChannel() {
        return channel;
    }

    public int getDelMsgFlag() {
        return this.delMsgFlag;
    }

    public long getDeviceID() {
        return this.deviceID;
    }

    public String getDeviceIcon() {
        return this.deviceIcon;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDeviceUUID() {
        return this.deviceUUID;
    }

    public int getEvt() {
        return this.evt;
    }

    public String getHasMessageFlag() {
        return this.hasMessageFlag;
    }

    public String getSnNum() {
        return this.snNum;
    }

    public String getUserAccount() {
        return this.userAccount;
    }

    public boolean isHasMessage() {
        return this.hasMessage;
    }

    public boolean isSysmsg() {
        return this.bSysmsg;
    }

    public boolean isbHasMsg() {
        return this.bHasMsg;
    }

    public void setChannel(int parChannel) {
        this.channel = parChannel;
    }

    public void setDelMsgFlag(int delMsgFlag) {
        this.delMsgFlag = delMsgFlag;
    }

    public void setDeviceID(long deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceUUID(String deviceUUIDStr) {
        this.deviceUUID = deviceUUIDStr;
    }

    public void setEvt(int evt) {
        this.evt = evt;
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
    }

    public void setHasMessageFlag(String hasMessageFlag) {
        this.hasMessageFlag = hasMessageFlag;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public void setSysmsg(boolean sysmsg) {
        this.bSysmsg = sysmsg;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setbHasMsg(boolean bHasMsg) {
        this.bHasMsg = bHasMsg;
    }
}
