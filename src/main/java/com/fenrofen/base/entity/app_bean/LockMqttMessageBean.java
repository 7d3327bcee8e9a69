/*
 * Holds a Long device ID, an Integer message type and a string message ID, each bound by Gson
 * @SerializedName to a key of the same name.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LockMqttMessageBean implements Serializable {
    /**
     * Boxed types mean a missing key leaves null, and unboxing that null into a primitive throws a
     * NullPointerException.
     */
    @SerializedName("deviceID")
    private Long deviceID;
    @SerializedName("messageType")
    private Integer messageType;
    @SerializedName("msgID")
    private String msgID;

    public Long getDeviceID() {
        return this.deviceID;
    }

    public Integer getMessageType() {
        return this.messageType;
    }

    public String getMsgID() {
        return this.msgID;
    }

    public void setDeviceID(Long deviceID) {
        this.deviceID = deviceID;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }
}
