/*
 * Holds a traffic alarm: push type, message id, device name, id and URL, a long t, user source
 * app, IoT type and country code, plus a force flag and a countdown in seconds. Both constructors
 * take the five core fields, and the longer one also sets force and countdown. t and the three
 * user fields are set only through setters. The class has no no-argument constructor and is not
 * Serializable.
 */
package com.fenrofen.base.entity.app_bean;

public class TrafficAlarmBean {

    private String pushType;

    private String msgid;
    private String deviceName;

    private long deviceID;
    private String deviceUrl;
    /**
     * No constructor sets t, so it stays 0 until setT is called.
     */
    private long t;


    /**
     * userSourceApp, userIotType and userCountryCode are set only by setters; until then they read
     * as 0, 0 and null.
     */
    private int userSourceApp;
    private int userIotType;

    private String userCountryCode;
    /**
     * isForce starts false and countDownSecond 0 unless the seven-argument constructor or their
     * setters change them.
     */
    private boolean isForce = false;
    private int countDownSecond;

    /**
     * Sets only the five core fields; isForce stays false and countDownSecond stays 0.
     */
    public TrafficAlarmBean(String msgid, String deviceName, long deviceID, String pushType, String deviceUrl) {
        this.msgid = msgid;
        this.deviceName = deviceName;
        this.deviceID = deviceID;
        this.pushType = pushType;
        this.deviceUrl = deviceUrl;
    }

    public int getCountDownSecond() {
        return countDownSecond;
    }

    public long getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceUrl() {
        return deviceUrl;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getPushType() {
        return pushType;
    }

    public long getT() {
        return t;
    }

    public String getUserCountryCode() {
        return userCountryCode;
    }

    public int getUserIotType() {
        return userIotType;
    }

    public int getUserSourceApp() {
        return userSourceApp;
    }

    /**
     * The accessors are isForce and setForce, while the field itself is named isForce.
     */
    public boolean isForce() {
        return isForce;
    }

    public void setCountDownSecond(int countDownSecond) {
        this.countDownSecond = countDownSecond;
    }

    public void setDeviceID(long deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceUrl(String deviceUrl) {
        this.deviceUrl = deviceUrl;
    }

    public void setForce(boolean force) {
        isForce = force;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setT(long t) {
        this.t = t;
    }

    public void setUserCountryCode(String userCountryCode) {
        this.userCountryCode = userCountryCode;
    }

    public void setUserIotType(int userIotType) {
        this.userIotType = userIotType;
    }

    public void setUserSourceApp(int userSourceApp) {
        this.userSourceApp = userSourceApp;
    }

    /**
     * Same as the five-argument form plus isForce and countDownSecond; for example passing true
     * and 10 yields isForce() true and getCountDownSecond() 10.
     */
    public TrafficAlarmBean(String msgid, String deviceName, long deviceID, String pushType, String deviceUrl, boolean isForce, int countDownSecond) {
        this.msgid = msgid;
        this.deviceName = deviceName;
        this.deviceID = deviceID;
        this.pushType = pushType;
        this.deviceUrl = deviceUrl;
        this.isForce = isForce;
        this.countDownSecond = countDownSecond;
    }
}
