/*
 * Carries the same fields as MqttCustomMessageChatBean except tp: message id, serial number, cloud
 * type, brand, work order number, customer id and a long t. Each field is stored and returned as
 * given, with no checks. The two classes share no type, so code that handles both must copy fields
 * between them by hand.
 */
package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MqttFinishCustomMessageChatBean implements Serializable {

    private String msgid;
    private String snNum;
    private String cloudType;
    private String brand;
    private String workOrderNo;

    private String customerId;

    private long t;


    public String getBrand() {
        return brand;
    }

    public String getCloudType() {
        return cloudType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getSnNum() {
        return snNum;
    }

    public long getT() {
        return t;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCloudType(String cloudType) {
        this.cloudType = cloudType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }
}
