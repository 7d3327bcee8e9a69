package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * Smart reply of a doorbell: whether it is on, its type, the time (interval) it waits before
 * replying and the url of the reply voice.
 */
public class SmartReplyBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int enable;
    private int type;
    private int interval;
    private String url;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
