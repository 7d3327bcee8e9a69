/*
 * Holds a floodlight's settings as mutable fields with no validation or cross-field logic: each
 * setter stores its value and each getter returns it. The on/off values (light status, PIR, linked
 * lighting and siren, schedule) are ints, not booleans, so any int may be stored. The schedule
 * bounds and the multi-period schedule stay strings that callers must format and parse. A fresh
 * instance has every int at 0 and every string null.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * Floodlight settings: light status, brightness, manual lighting duration, the PIR trigger
 * (enable, duration) and what it links (lighting, siren with its duration), the light schedule
 * (enable, from, to) and the multi-period schedule as a JSON array string.
 */
public class FlightParams implements Serializable {
    /**
     * Kept at 1 so serialized settings stay readable after a field is added; the new field reads
     * back as 0 or null.
     */
    private static final long serialVersionUID = 1L;

    private int lightStatus;
    private int brightness;
    /**
     * Durations are bare ints with no unit in the code, as are pirDuration and sirenDuration, so
     * any conversion belongs to the caller.
     */
    private int manualLightingDuration;
    private int pirEnable;
    private int pirDuration;
    private int linkLightingEnable;
    private int linkSirenEnable;
    private int sirenDuration;
    /**
     * scheduleEnable is independent of scheduleFrom, scheduleTo and multiSchedule; setting it to a
     * nonzero value neither fills nor checks them.
     */
    private int scheduleEnable;
    private String scheduleFrom;
    private String scheduleTo;
    private String multiSchedule;

    public int getLightStatus() {
        return lightStatus;
    }

    public void setLightStatus(int lightStatus) {
        this.lightStatus = lightStatus;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getManualLightingDuration() {
        return manualLightingDuration;
    }

    public void setManualLightingDuration(int manualLightingDuration) {
        this.manualLightingDuration = manualLightingDuration;
    }

    public int getPirEnable() {
        return pirEnable;
    }

    public void setPirEnable(int pirEnable) {
        this.pirEnable = pirEnable;
    }

    public int getPirDuration() {
        return pirDuration;
    }

    public void setPirDuration(int pirDuration) {
        this.pirDuration = pirDuration;
    }

    public int getLinkLightingEnable() {
        return linkLightingEnable;
    }

    public void setLinkLightingEnable(int linkLightingEnable) {
        this.linkLightingEnable = linkLightingEnable;
    }

    public int getLinkSirenEnable() {
        return linkSirenEnable;
    }

    public void setLinkSirenEnable(int linkSirenEnable) {
        this.linkSirenEnable = linkSirenEnable;
    }

    public int getSirenDuration() {
        return sirenDuration;
    }

    public void setSirenDuration(int sirenDuration) {
        this.sirenDuration = sirenDuration;
    }

    public int getScheduleEnable() {
        return scheduleEnable;
    }

    public void setScheduleEnable(int scheduleEnable) {
        this.scheduleEnable = scheduleEnable;
    }

    public String getScheduleFrom() {
        return scheduleFrom;
    }

    public void setScheduleFrom(String scheduleFrom) {
        this.scheduleFrom = scheduleFrom;
    }

    public String getScheduleTo() {
        return scheduleTo;
    }

    public void setScheduleTo(String scheduleTo) {
        this.scheduleTo = scheduleTo;
    }

    public String getMultiSchedule() {
        return multiSchedule;
    }

    public void setMultiSchedule(String multiSchedule) {
        this.multiSchedule = multiSchedule;
    }
}
