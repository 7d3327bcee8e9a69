/*
 * Records an arming event through a public description and config string, and an event time read
 * and written through accessors.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * An arming event.
 */
public class ArmingInfo implements Serializable {
    public String desc;
    public String cfg;
    private String eventTime;

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }
}
