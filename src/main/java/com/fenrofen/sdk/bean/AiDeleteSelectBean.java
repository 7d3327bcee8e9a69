/*
 * Holds one item chosen for deletion as a device id and an event time string, plus a check flag;
 * each value is kept exactly as set, with no validation.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * An item picked for deletion.
 */
public class AiDeleteSelectBean implements Serializable {
    private String deviceID;
    private String eventTime;
    /**
     * False by default, so a new instance starts unchecked.
     */
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }
}
