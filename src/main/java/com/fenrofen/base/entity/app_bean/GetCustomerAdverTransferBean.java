/*
 * Carries six string fields covering a customer, a brand, a device icon, a message ID and woNo,
 * each with a plain getter and setter and no validation.
 */
package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

@Keep
public class GetCustomerAdverTransferBean {
    private String brand;
    private String customerId;
    private String customerName;
    private String deviceIcon;
    private String msgId;
    private String woNo;

    public String getBrand() {
        return this.brand;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public String getDeviceIcon() {
        return this.deviceIcon;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public String getWoNo() {
        return this.woNo;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setWoNo(String woNo) {
        this.woNo = woNo;
    }
}
