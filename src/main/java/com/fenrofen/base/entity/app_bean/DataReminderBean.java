/*
 * Holds reminder data as eight private fields, each read and written only through its own getter
 * and setter. Nothing checks values or links one field to another, so the caller that fills the
 * object sets the meaning and range of each number and flag.
 */
package com.fenrofen.base.entity.app_bean;

public class DataReminderBean {
    /**
     * Starts at 0 like the other int fields, so an unset countdown cannot be told apart from an
     * explicit zero.
     */
    private int countDownSecond;
    /**
     * The accessors are isIsForce and setIsForce, keeping the is prefix from the field, so tools
     * that derive property names from accessors see this property as isForce.
     */
    private boolean isForce;
    private long packageTime;
    private boolean reminder;
    /**
     * Kept as text rather than parsed, so its date format is whatever the caller stores.
     */
    private String serverEndTime;
    private boolean serverEndTimeAdventPeriod;
    private int status;
    private int trialType;

    public int getCountDownSecond() {
        return this.countDownSecond;
    }

    public long getPackageTime() {
        return this.packageTime;
    }

    public String getServerEndTime() {
        return this.serverEndTime;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTrialType() {
        return this.trialType;
    }

    public boolean isIsForce() {
        return this.isForce;
    }

    public boolean isReminder() {
        return this.reminder;
    }

    public boolean isServerEndTimeAdventPeriod() {
        return this.serverEndTimeAdventPeriod;
    }

    public void setCountDownSecond(int countDownSecond) {
        this.countDownSecond = countDownSecond;
    }

    public void setIsForce(boolean isForce) {
        this.isForce = isForce;
    }

    public void setPackageTime(long packageTime) {
        this.packageTime = packageTime;
    }

    public void setReminder(boolean reminder) {
        this.reminder = reminder;
    }

    public void setServerEndTime(String serverEndTime) {
        this.serverEndTime = serverEndTime;
    }

    public void setServerEndTimeAdventPeriod(boolean serverEndTimeAdventPeriod) {
        this.serverEndTimeAdventPeriod = serverEndTimeAdventPeriod;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrialType(int trialType) {
        this.trialType = trialType;
    }
}
