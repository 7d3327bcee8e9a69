/*
 * Pairs a message id with an int status code for a screen connection; the class holds both values
 * and does no checking.
 */
package com.fenrofen.base.entity.app_bean;

public class MqttScreenConnectStatusBean {
    private String msgid;
    private int status;

    /**
     * This is the only constructor, so callers must supply both values; there is no no-argument
     * form.
     */
    public MqttScreenConnectStatusBean(String msgid, int status) {
        this.msgid = msgid;
        this.status = status;
    }

    public String getMsgid() {
        return msgid;
    }

    public int getStatus() {
        return status;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
