/*
 * Holds a message ID, a device name, snNum and a long t. The only constructor takes the message ID
 * and device name, so snNum starts null and t starts at 0 until their setters run. There is no
 * no-argument constructor.
 */
package com.fenrofen.base.entity.app_bean;

public class MqttAlarmFrequentlyPirBean {
    private String deviceName;
    private String msgid;
    private String snNum;
    private long t;

    public MqttAlarmFrequentlyPirBean(String msgid, String deviceName) {
        this.msgid = msgid;
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getMsgid() {
        return this.msgid;
    }

    public String getSnNum() {
        return this.snNum;
    }

    public long getT() {
        return this.t;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public void setT(long t) {
        this.t = t;
    }
}
