/*
 * Plain holder for one customer's ID, name, device icon, cloud type, an mqtt flag, woNo and brand,
 * each with a getter and a setter. @Keep stops code shrinking from removing or renaming it.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

@Keep
public class CustomerInfo {
    private String customerId;
    private String customerName;
    private String deviceIcon;


    /**
     * Stored as a String here, while DeviceAlarmMessage keeps a field of the same name as an int,
     * so the two values cannot be copied across without converting.
     */
    private String cloudType;
    private boolean mqtt;
    private String woNo;
    private String brand;

    public String getWoNo() {
        return woNo;
    }

    public void setWoNo(String woNo) {
        this.woNo = woNo;
    }

    public String getCloudType() {
        return cloudType;
    }

    public void setCloudType(String cloudType) {
        this.cloudType = cloudType;
    }

    /**
     * The getter uses the boolean "is" prefix while the field is named mqtt, so bean-style tools
     * see a property named mqtt.
     */
    public boolean isMqtt() {
        return mqtt;
    }

    public void setMqtt(boolean mqtt) {
        this.mqtt = mqtt;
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

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
