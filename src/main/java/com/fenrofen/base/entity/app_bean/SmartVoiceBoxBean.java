/*
 * Holds a smart voice box message as Gson maps it: message type, IoT type, serial number, device
 * name, device type id, device id, host key, message time, protocol version, capability, a
 * third-party voice type and a device version id. Each @SerializedName key matches its field name,
 * so the JSON keys stay fixed even if fields are renamed. All fields but one are Strings, so
 * missing keys leave null; thirdVoiceType is an int and reads as 0 when absent.
 */
package com.fenrofen.base.entity.app_bean;

import com.google.gson.annotations.SerializedName;

public class SmartVoiceBoxBean {


    /**
     * msgType and iotType are Strings, so callers compare them with equals, not numerically.
     */
    @SerializedName("msgType")
    private String msgType;
    @SerializedName("iotType")
    private String iotType;
    @SerializedName("snNum")
    private String snNum;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("devTypeID")
    private String devTypeID;
    /**
     * deviceID is a String here, while MsgInfo and TrafficAlarmBean keep it as a long; converting
     * between them needs parsing.
     */
    @SerializedName("deviceID")
    private String deviceID;
    @SerializedName("hostKey")
    private String hostKey;
    /**
     * msgTime stays a String; any numeric or date use needs parsing by the caller.
     */
    @SerializedName("msgTime")
    private String msgTime;
    @SerializedName("protocolVersion")
    private String protocolVersion;
    /**
     * capability is kept as one String and is not split or parsed by this class.
     */
    @SerializedName("capability")
    private String capability;
    /**
     * The only primitive field: a JSON message without this key yields 0, which can't be told
     * apart from an explicit 0.
     */
    @SerializedName("thirdVoiceType")
    private int thirdVoiceType;
    @SerializedName("deviceVersionID")
    private String deviceVersionID;

    public String getCapability() {
        return capability;
    }

    public String getDevTypeID() {
        return devTypeID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceVersionID() {
        return deviceVersionID;
    }

    public String getHostKey() {
        return hostKey;
    }

    public String getIotType() {
        return iotType;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getSnNum() {
        return snNum;
    }

    public int getThirdVoiceType() {
        return thirdVoiceType;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public void setDevTypeID(String devTypeID) {
        this.devTypeID = devTypeID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceVersionID(String deviceVersionID) {
        this.deviceVersionID = deviceVersionID;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    public void setIotType(String iotType) {
        this.iotType = iotType;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public void setThirdVoiceType(int thirdVoiceType) {
        this.thirdVoiceType = thirdVoiceType;
    }
}
