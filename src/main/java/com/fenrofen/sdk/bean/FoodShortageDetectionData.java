package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * Food shortage detection of a pet feeder: whether it is on and the daily period in which it
 * checks (start_time - stop_time).
 */
public class FoodShortageDetectionData implements Serializable {
    private static final long serialVersionUID = 1L;

    private int enable;
    private String start_time;
    private String stop_time;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }
}
