/*
 * Event object carrying a sleep schedule plan as JSON text.
 */
package com.fenrofen.device.jingle4.event;

public class EventSleepScheduleChanged {

    public String planJson;

    public void setPlanJson(String planJson) {
        this.planJson = planJson;
    }
}
