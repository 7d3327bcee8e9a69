/*
 * Describes a device's power state: a source string, a status string, an int remaining percentage
 * and a float remaining time, all plain mutable fields.
 */
package com.fenrofen.base.entity.app_bean;

public class DevicePowerInfo {
    /**
     * The field names are capitalised, while the accessors use standard casing such as
     * getRemainingPercent; nothing limits the percentage to 0 to 100.
     */
    private int RemainingPercent;
    private float RemainingTime;
    private String powerFrom;
    private String powerStatus;

    public String getPowerFrom() {
        return this.powerFrom;
    }

    public String getPowerStatus() {
        return this.powerStatus;
    }

    public int getRemainingPercent() {
        return this.RemainingPercent;
    }

    public float getRemainingTime() {
        return this.RemainingTime;
    }

    public void setPowerFrom(String powerFrom) {
        this.powerFrom = powerFrom;
    }

    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
    }

    public void setRemainingPercent(int RemainingPercent) {
        this.RemainingPercent = RemainingPercent;
    }

    public void setRemainingTime(float RemainingTime) {
        this.RemainingTime = RemainingTime;
    }
}
