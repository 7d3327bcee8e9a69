/*
 * Carries one system message of the account: the user and device it refers to, its type and read
 * state, and its create and update times. All thirteen fields are held as given and returned
 * through accessors, with ids as longs, the two times as java.util.Date and the read state as a
 * string.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * A system message of the account (share request and the like).
 */
public class SystemMessage implements Serializable {
    private Date createDate;
    /**
     * A string, not a boolean, so readers compare its text; null until set.
     */
    private String isRead;
    private long msgID;
    private int msgTypeID;
    private String nickName;
    private String userAccount;
    private long userID;
    /**
     * A second long user id kept apart from userID; the two are set and read independently.
     */
    private long userIDS;
    private long deviceID;
    private String deviceName;
    /**
     * The device is named here by both a long deviceID and a string deviceUUID, each set on its
     * own with no check that they match.
     */
    private String deviceUUID;
    private String imageUrl;
    private Date updateDate;

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public int getMsgTypeID() {
        return msgTypeID;
    }

    public void setMsgTypeID(int msgTypeID) {
        this.msgTypeID = msgTypeID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getUserIDS() {
        return userIDS;
    }

    public void setUserIDS(long userIDS) {
        this.userIDS = userIDS;
    }

    public long getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(long deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it through the returned object
     * changes this message; the same holds for getCreateDate.
     */
    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
