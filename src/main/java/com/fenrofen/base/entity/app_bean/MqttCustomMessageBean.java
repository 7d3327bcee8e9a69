/*
 * Holds the fields of a custom MQTT message: a message id, a serial number, a long value t and a
 * topic. @Keep tells the Android code shrinker not to strip or rename the class, so reflection and
 * serialization still find its fields.
 */
package com.fenrofen.base.entity.app_bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MqttCustomMessageBean implements Serializable {

    private String msgid;
    private String snNum;

    private long t;


    /**
     * Bean-style access names this property topic, through getTopic and setTopic, while the field
     * is named leaveTopic; anything that reads fields directly sees the leaveTopic name.
     */
    private String leaveTopic;

    public String getMsgid() {
        return msgid;
    }

    public String getSnNum() {
        return snNum;
    }

    public long getT() {
        return t;
    }

    public String getTopic() {
        return leaveTopic;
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

    public void setTopic(String leaveTopic) {
        this.leaveTopic = leaveTopic;
    }
}
