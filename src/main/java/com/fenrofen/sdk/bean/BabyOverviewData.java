/*
 * Gathers one day's overview for a baby monitor: sleep durations, percentages and tags, a sleep
 * timeline, crying, fall-asleep and movement counts, heart-rate and breathing minimum, average and
 * maximum, and int tag bounds for heart, breathing and sleep. Most measurements are strings, so
 * callers must parse them before comparing them with the int bounds. Every field is private with a
 * plain getter and setter, and nothing checks that a minimum stays below its maximum or that parts
 * add up to a total.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The day's overview of a baby monitor: sleep, crying, movement, heart rate and breathing with their ranges.
 */
public class BabyOverviewData implements Serializable {
    /**
     * Deep, light and awake have no unit fixed here, so any sum or share has to be parsed from
     * these strings first.
     */
    private String deepSleep;
    private String lightSleep;
    private String awake;
    /**
     * The percentages are separate strings that nothing here derives from or checks against the
     * deep and light values, so the two can disagree.
     */
    private String deepSleepPercent;
    private String lightSleepPercent;
    /**
     * Free-form tags stored beside the deep and light values, with no set of allowed values here.
     */
    private String deepTag;
    private String lightTag;
    /**
     * One string, so any per-segment structure is encoded in its text.
     */
    private String sleepTimeLine;
    /**
     * Stored apart from deep, light and awake; nothing checks that it equals their sum, such as
     * 120 + 240 + 30 = 390.
     */
    private String sleepTotal;
    /**
     * The three counts are strings, so an absent count is null, not 0, and must be checked before
     * parsing.
     */
    private String cryCount;
    private String downSleepCount;
    private String bodyMoveCount;
    /**
     * Both flags default to false, so an unset flag reads the same as one reported false.
     */
    private boolean noBabayTag;
    private boolean hasRawData;
    /**
     * List data packed into one string whose element format is not defined here.
     */
    private String avgDataList;
    /**
     * Heart-rate minimum, average and maximum are strings; compare them with heartTagMin and
     * heartTagMax only after parsing, for example "72" parsed to 72 against a bound of 60.
     */
    private String heartMin;
    private String avgHeartRate;
    private String heartMax;
    /**
     * Breathing minimum, average and maximum follow the same rule and pair with breatheTagMin and
     * breatheTagMax.
     */
    private String breatheMin;
    private String avgBreathe;
    private String breatheMax;
    /**
     * A string, unlike the int bounds below, with no values defined in this class.
     */
    private String ageType;
    /**
     * Int bounds default to 0, so an unset pair reads as the range 0 to 0 and any parsed reading,
     * say 72, falls outside it.
     */
    private int heartTagMin;
    private int heartTagMax;
    private int breatheTagMin;
    private int breatheTagMax;
    /**
     * Sleep bounds are ints while avgSleep and sleepTotal are strings, so the same
     * parse-before-compare step applies.
     */
    private int sleepTagMin;
    private int sleepTagMax;
    /**
     * Null until set, like every string field here.
     */
    private String avgSleep;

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

    public String getDeepSleepPercent() {
        return deepSleepPercent;
    }

    public void setDeepSleepPercent(String deepSleepPercent) {
        this.deepSleepPercent = deepSleepPercent;
    }

    public String getLightSleepPercent() {
        return lightSleepPercent;
    }

    public void setLightSleepPercent(String lightSleepPercent) {
        this.lightSleepPercent = lightSleepPercent;
    }

    public String getDeepTag() {
        return deepTag;
    }

    public void setDeepTag(String deepTag) {
        this.deepTag = deepTag;
    }

    public String getLightTag() {
        return lightTag;
    }

    public void setLightTag(String lightTag) {
        this.lightTag = lightTag;
    }

    public String getSleepTimeLine() {
        return sleepTimeLine;
    }

    public void setSleepTimeLine(String sleepTimeLine) {
        this.sleepTimeLine = sleepTimeLine;
    }

    public String getSleepTotal() {
        return sleepTotal;
    }

    public void setSleepTotal(String sleepTotal) {
        this.sleepTotal = sleepTotal;
    }

    public String getCryCount() {
        return cryCount;
    }

    public void setCryCount(String cryCount) {
        this.cryCount = cryCount;
    }

    public String getDownSleepCount() {
        return downSleepCount;
    }

    public void setDownSleepCount(String downSleepCount) {
        this.downSleepCount = downSleepCount;
    }

    public String getBodyMoveCount() {
        return bodyMoveCount;
    }

    public void setBodyMoveCount(String bodyMoveCount) {
        this.bodyMoveCount = bodyMoveCount;
    }

    public boolean isNoBabayTag() {
        return noBabayTag;
    }

    public void setNoBabayTag(boolean noBabayTag) {
        this.noBabayTag = noBabayTag;
    }

    public boolean isHasRawData() {
        return hasRawData;
    }

    public void setHasRawData(boolean hasRawData) {
        this.hasRawData = hasRawData;
    }

    public String getAvgDataList() {
        return avgDataList;
    }

    public void setAvgDataList(String avgDataList) {
        this.avgDataList = avgDataList;
    }

    public String getHeartMin() {
        return heartMin;
    }

    public void setHeartMin(String heartMin) {
        this.heartMin = heartMin;
    }

    public String getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(String avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public String getHeartMax() {
        return heartMax;
    }

    public void setHeartMax(String heartMax) {
        this.heartMax = heartMax;
    }

    public String getBreatheMin() {
        return breatheMin;
    }

    public void setBreatheMin(String breatheMin) {
        this.breatheMin = breatheMin;
    }

    public String getAvgBreathe() {
        return avgBreathe;
    }

    public void setAvgBreathe(String avgBreathe) {
        this.avgBreathe = avgBreathe;
    }

    public String getBreatheMax() {
        return breatheMax;
    }

    public void setBreatheMax(String breatheMax) {
        this.breatheMax = breatheMax;
    }

    public String getAgeType() {
        return ageType;
    }

    public void setAgeType(String ageType) {
        this.ageType = ageType;
    }

    public int getHeartTagMin() {
        return heartTagMin;
    }

    public void setHeartTagMin(int heartTagMin) {
        this.heartTagMin = heartTagMin;
    }

    public int getHeartTagMax() {
        return heartTagMax;
    }

    public void setHeartTagMax(int heartTagMax) {
        this.heartTagMax = heartTagMax;
    }

    public int getBreatheTagMin() {
        return breatheTagMin;
    }

    public void setBreatheTagMin(int breatheTagMin) {
        this.breatheTagMin = breatheTagMin;
    }

    public int getBreatheTagMax() {
        return breatheTagMax;
    }

    public void setBreatheTagMax(int breatheTagMax) {
        this.breatheTagMax = breatheTagMax;
    }

    public int getSleepTagMin() {
        return sleepTagMin;
    }

    public void setSleepTagMin(int sleepTagMin) {
        this.sleepTagMin = sleepTagMin;
    }

    public int getSleepTagMax() {
        return sleepTagMax;
    }

    public void setSleepTagMax(int sleepTagMax) {
        this.sleepTagMax = sleepTagMax;
    }

    public String getAvgSleep() {
        return avgSleep;
    }

    public void setAvgSleep(String avgSleep) {
        this.avgSleep = avgSleep;
    }
}
