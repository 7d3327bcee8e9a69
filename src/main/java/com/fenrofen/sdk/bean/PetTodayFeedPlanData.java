/*
 * Holds one entry of today's feeding plan as plain fields with a getter and a setter each, and
 * adds no checks of its own.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A feed of today's plan of a pet feeder.
 */
public class PetTodayFeedPlanData implements Serializable {
    /**
     * Kept as the text it arrives in, with no parsing or format check here, and null until set.
     */
    private String time;
    private int count;
    private int msg_enable;
    private int enable;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMsg_enable() {
        return msg_enable;
    }

    public void setMsg_enable(int msg_enable) {
        this.msg_enable = msg_enable;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
