/*
 * Holds the fields of a custom MQTT chat message: message id, serial number, cloud type, brand,
 * work order number, customer id, tp and a long value t. Every field is plain and independent,
 * with a getter and a setter for each. The class is Serializable so it can travel whole, for
 * example inside an Intent or Bundle extra.
 */
package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MqttCustomMessageChatBean implements Serializable {

    private String msgid;
    private String snNum;
    private String cloudType;
    private String brand;
    private String workOrderNo;

    private String customerId;
    private String tp;

    /**
     * t is a long, so an unset value reads as 0 rather than null, unlike the String fields above.
     */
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

    public String getTp() {
        return tp;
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

    public void setTp(String tp) {
        this.tp = tp;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }
}
