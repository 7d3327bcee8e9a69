/*
 * Holds one customer service chat entry as the app lists it. It carries a time, text, a
 * CustomerMsgType, ticket and customer numbers, red-dot and MQTT flags, and the device's cloud
 * type, brand, icon and name. Each field has one getter and one setter, and nothing is computed or
 * validated.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A message of the customer service chat.
 */
public class CustomerMessage implements Serializable {
    /**
     * This class never clears the red-dot flag on its own; only setShowRedDot changes it.
     */
    private boolean showRedDot;
    private long time;
    private String message;
    /**
     * The same CustomerMsgType that CustomerRecord fills through CustomerMsgType.fromString. It is
     * null until set.
     */
    private CustomerMsgType msgType;
    private String workOrderNo;
    private String customerNo;
    /**
     * A plain flag: isMqtt and setMqtt only read and write it, with no link to any connection.
     */
    private boolean mqtt;
    private String cloudType;
    private String brand;
    private String deviceIcon;
    private String deviceName;

    public boolean isShowRedDot() {
        return showRedDot;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CustomerMsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(CustomerMsgType msgType) {
        this.msgType = msgType;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public boolean isMqtt() {
        return mqtt;
    }

    public void setMqtt(boolean mqtt) {
        this.mqtt = mqtt;
    }

    public String getCloudType() {
        return cloudType;
    }

    public void setCloudType(String cloudType) {
        this.cloudType = cloudType;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
