/*
 * Holds a message ID, snNum, a long t and a long endTime. One constructor sets only the message ID
 * and t; the other also sets snNum and endTime.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

public class MqttAlarmFrequentlyBean implements Serializable {
    private long endTime;
    private String msgid;
    private String snNum;
    private long t;

    /**
     * Leaves snNum null and endTime 0, so callers that use this form must set those fields
     * afterwards if they need them.
     */
    public MqttAlarmFrequentlyBean(String msgid, long t) {
        this.msgid = msgid;
        this.t = t;
    }

    public long getEndTime() {
        return this.endTime;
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

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public MqttAlarmFrequentlyBean(String msgid, String snNum, long t, long endTime) {
        this.msgid = msgid;
        this.snNum = snNum;
        this.t = t;
        this.endTime = endTime;
    }
}
