/*
 * Carries one device share message as six strings, including the device id, which is a String here
 * while ShareDeviceInfo keeps it as a long, so moving an id between them needs parsing or
 * formatting. Getters hand back whatever the setters stored.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A device share message: the message id, the device (id and name), who shares it, its state and
 * date.
 */
public class ShareMessage implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization from deriving one from the class shape, so
     * adding a field does not by itself stop older serialized copies from reading back.
     */
    private static final long serialVersionUID = 1L;

    private String msgID;
    private String deviceID;
    private String deviceName;
    private String shareName;
    private String state;
    private String date;

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
