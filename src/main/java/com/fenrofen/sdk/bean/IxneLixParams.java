package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * Message settings of a video intercom: the delay before it sleeps, the time before a message
 * starts and the longest message.
 */
public class IxneLixParams implements Serializable {
    private static final long serialVersionUID = 1L;

    private int sleetDelay;
    private int enterMessageTime;
    private int maxMessageTime;

    public int getSleetDelay() {
        return sleetDelay;
    }

    public void setSleetDelay(int sleetDelay) {
        this.sleetDelay = sleetDelay;
    }

    public int getEnterMessageTime() {
        return enterMessageTime;
    }

    public void setEnterMessageTime(int enterMessageTime) {
        this.enterMessageTime = enterMessageTime;
    }

    public int getMaxMessageTime() {
        return maxMessageTime;
    }

    public void setMaxMessageTime(int maxMessageTime) {
        this.maxMessageTime = maxMessageTime;
    }
}
