/*
 * Carries the answer to whether a new customer service topic can be opened: a status string and a
 * message id string, both stored and returned as set.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * Whether a new customer service topic can be opened.
 */
public class TopicCanBean implements Serializable {
    private String status;
    private String msgId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
