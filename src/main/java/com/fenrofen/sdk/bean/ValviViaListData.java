/*
 * Carries one row of a day list that can hold a feed plan, an alarm message, or both, next to a
 * time string; nothing here requires either to be set.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One row of the pet feeder's day list: a feed plan or an alarm message.
 */
public class ValviViaListData implements Serializable {
    private String time;
    /**
     * Readers must check both object fields for null; the class sets neither and enforces no
     * choice between them.
     */
    private DeviceAlarmMessage deviceAlarmMessage;
    private PetTodayFeedPlanData petTodayFeedPlanData;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DeviceAlarmMessage getDeviceAlarmMessage() {
        return deviceAlarmMessage;
    }

    public void setDeviceAlarmMessage(DeviceAlarmMessage deviceAlarmMessage) {
        this.deviceAlarmMessage = deviceAlarmMessage;
    }

    public PetTodayFeedPlanData getPetTodayFeedPlanData() {
        return petTodayFeedPlanData;
    }

    public void setPetTodayFeedPlanData(PetTodayFeedPlanData petTodayFeedPlanData) {
        this.petTodayFeedPlanData = petTodayFeedPlanData;
    }
}
