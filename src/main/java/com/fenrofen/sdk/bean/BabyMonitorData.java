/*
 * Carries a baby monitor's vital-sign report: a flag for raw data, a per-slot list of MinuteData
 * readings, heart-rate and breathing averages and ranges, and deep, light and awake sleep values.
 * Summary values are strings, while the per-slot readings are ints and floats. MinuteData has no
 * setters or constructor arguments, so its fields can be filled only by something that writes
 * private fields directly; otherwise they keep their zero defaults.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The heart rate, breathing and sleep data of a baby monitor.
 */
public class BabyMonitorData implements Serializable {
    /**
     * False until set, the same value an unset flag and a reported false both give.
     */
    private boolean hasRawData;
    /**
     * Null until set; each element is one slot's readings.
     */
    private List<MinuteData> minuteData;
    /**
     * Averages and ranges are strings, so their format, such as how a range joins its two ends, is
     * fixed by whatever fills them.
     */
    private String avgHeartRate;
    private String heartRange;
    private String avgBreathe;
    private String breatheRange;
    /**
     * The timeline is one string, so any per-segment structure lives inside its text.
     */
    private String sleepTimeLine;
    private String deepSleep;
    private String lightSleep;
    private String awake;

    public boolean isHasRawData() {
        return hasRawData;
    }

    public void setHasRawData(boolean hasRawData) {
        this.hasRawData = hasRawData;
    }

    public List<MinuteData> getMinuteData() {
        return minuteData;
    }

    public void setMinuteData(List<MinuteData> minuteData) {
        this.minuteData = minuteData;
    }

    public String getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(String avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public String getHeartRange() {
        return heartRange;
    }

    public void setHeartRange(String heartRange) {
        this.heartRange = heartRange;
    }

    public String getAvgBreathe() {
        return avgBreathe;
    }

    public void setAvgBreathe(String avgBreathe) {
        this.avgBreathe = avgBreathe;
    }

    public String getBreatheRange() {
        return breatheRange;
    }

    public void setBreatheRange(String breatheRange) {
        this.breatheRange = breatheRange;
    }

    public String getSleepTimeLine() {
        return sleepTimeLine;
    }

    public void setSleepTimeLine(String sleepTimeLine) {
        this.sleepTimeLine = sleepTimeLine;
    }

    public String getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(String deepSleep) {
        this.deepSleep = deepSleep;
    }

    public String getLightSleep() {
        return lightSleep;
    }

    public void setLightSleep(String lightSleep) {
        this.lightSleep = lightSleep;
    }

    public String getAwake() {
        return awake;
    }

    public void setAwake(String awake) {
        this.awake = awake;
    }

    /** One slot's vital signs: its 5-minute slot of the day (0..288), heart rate and breathing. */
    public static class MinuteData implements Serializable {
        /**
         * The slot of the day per the class comment; with 5-minute slots, slot 12 starts one hour
         * in (12 × 5 = 60 minutes).
         */
        private int index;
        /**
         * hav and bav read 0.0 when never filled, which cannot be told apart from a real zero
         * reading.
         */
        private float hav;
        private float bav;

        public int getIndex() {
            return index;
        }

        public float getHav() {
            return hav;
        }

        public float getBav() {
            return bav;
        }
    }
}
