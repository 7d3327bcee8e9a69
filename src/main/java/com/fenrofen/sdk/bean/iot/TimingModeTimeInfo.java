package com.fenrofen.sdk.bean.iot;

import java.io.Serializable;

/**
 * The daily period ("from" - "to", HH:mm) of a device's timing mode.
 */
public class TimingModeTimeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String from;
    private String to;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
