package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

import json.ConfigKey;

/**
 * The boxed fields stay null when their keys are missing; deviceID is a Long here, not a String.
 */
public class LockMqttMessageBean implements Serializable {
    @ConfigKey("deviceID")
    private Long deviceID;
    @ConfigKey("messageType")
    private Integer messageType;
    @ConfigKey("msgID")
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
