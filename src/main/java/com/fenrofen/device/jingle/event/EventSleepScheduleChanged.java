/*
 * Event carrying a sleep schedule plan as a JSON string in a public field.
 */
package com.fenrofen.device.jingle.event;

public class EventSleepScheduleChanged {
    public String planJson;
    public void setPlanJson(String planJson) {
        this.planJson = planJson;
    }
}
