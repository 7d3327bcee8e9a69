package com.fenrofen.sdk.scene.bean;

import java.io.Serializable;

/**
 * The valid period of an automatic scene: start and end time, the weekday loops, the time zone
 * and the kind of interval ("allDay", "daytime", "night" or "custom").
 */
public class PreConditionExpr implements Serializable {
    private String start;
    private String end;
    private String loops;
    private String timeZoneId;
    private String timeInterval;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }
}
