/*
 * Holds an alarm message's AI summary as an integer code, a message id, a description and an extra
 * string, all stored exactly as set through plain accessors.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The AI summary of an alarm message.
 */
public class AiSummary implements Serializable {
    private String extra;
    /**
     * Reads 0 until set, since an int field defaults to zero.
     */
    private int code;
    private String msgId;
    private String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
