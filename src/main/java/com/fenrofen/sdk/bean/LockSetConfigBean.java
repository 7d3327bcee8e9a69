/*
 * Maps the lock settings JSON, whose top-level keys are numeric strings, for example "5004", to
 * named fields through Gson. Four keys hold nested objects, which get their own static classes.
 * The other five hold plain ints. If a nested object is missing, its field is null and the
 * defaults of its inner fields never apply. If an int key is missing, it reads 0. The nested
 * classes keep their field initializers for keys missing inside an object, because Gson builds
 * them through their implicit no-arg constructors.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LockSetConfigBean implements Serializable {


    /**
     * 5004 : {"enable":0,"lockdowntime":600,"attempts":5}
     * 5005 : {"enable":1,"interval":30,"start_daily":"22:00","end_daily":"08:00"}
     * 5006 : 1
     * 5007 : 3
     * 5008 : 1
     * 5002 : 0
     * 5011 : {"enable":0,"start":"11:12","end":"11:12"}
     * 5012 : {"enable":0,"interval":60}
     * 5013 : 3
     */

    @SerializedName("5004")
    private LockControlProtect lockControlProtect;
    @SerializedName("5005")
    private AutoLockDTO autoLock;
    /**
     * This and the other int settings are primitive, so a missing key gives 0. A 0 that was sent
     * cannot be told apart from a key that was left out.
     */
    @SerializedName("5006")
    private int lockRequestLocation;
    @SerializedName("5007")
    private int lockControlVolume;
    @SerializedName("5008")
    private int lockControlCorrect;
    @SerializedName("5002")
    private int lockTransitPassword;
    /**
     * Filled from the object under 5011. Its inner start and end fall back to "00:00" only when
     * this object is present.
     */
    @SerializedName("5011")
    private UnrecordedWhenUnlockedDTO unrecordedWhenUnlocked;
    @SerializedName("5012")
    private UnclosedLockReminderDTO unclosedLockReminder;
    @SerializedName("5013")
    private int lockIndoorVolume;

    public LockControlProtect getLockControlProtect() {
        return lockControlProtect;
    }

    public void setLockControlProtect(LockControlProtect lockControlProtect) {
        this.lockControlProtect = lockControlProtect;
    }

    public AutoLockDTO getAutoLock() {
        return autoLock;
    }

    public void setAutoLock(AutoLockDTO autoLock) {
        this.autoLock = autoLock;
    }

    public int getLockRequestLocation() {
        return lockRequestLocation;
    }

    public void setLockRequestLocation(int lockRequestLocation) {
        this.lockRequestLocation = lockRequestLocation;
    }

    public int getLockControlVolume() {
        return lockControlVolume;
    }

    public void setLockControlVolume(int lockControlVolume) {
        this.lockControlVolume = lockControlVolume;
    }

    public int getLockControlCorrect() {
        return lockControlCorrect;
    }

    public void setLockControlCorrect(int lockControlCorrect) {
        this.lockControlCorrect = lockControlCorrect;
    }

    public int getLockTransitPassword() {
        return lockTransitPassword;
    }

    public void setLockTransitPassword(int lockTransitPassword) {
        this.lockTransitPassword = lockTransitPassword;
    }

    public UnrecordedWhenUnlockedDTO getUnrecordedWhenUnlocked() {
        return unrecordedWhenUnlocked;
    }

    public void setUnrecordedWhenUnlocked(UnrecordedWhenUnlockedDTO unrecordedWhenUnlocked) {
        this.unrecordedWhenUnlocked = unrecordedWhenUnlocked;
    }

    public UnclosedLockReminderDTO getUnclosedLockReminder() {
        return unclosedLockReminder;
    }

    public void setUnclosedLockReminder(UnclosedLockReminderDTO unclosedLockReminder) {
        this.unclosedLockReminder = unclosedLockReminder;
    }

    public int getLockIndoorVolume() {
        return lockIndoorVolume;
    }

    public void setLockIndoorVolume(int lockIndoorVolume) {
        this.lockIndoorVolume = lockIndoorVolume;
    }

    /**
     * Holds the three ints of key 5004. No range is enforced, so a value such as lockdowntime 600
     * is stored as given.
     */
    public static class LockControlProtect implements Serializable{
        /**
         * enable : 0
         * lockdowntime : 600
         * attempts : 5
         */


        @SerializedName("enable")
        private int enable;
        @SerializedName("lockdowntime")
        private int lockdowntime;
        @SerializedName("attempts")
        private int attempts;

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getLockdowntime() {
            return lockdowntime;
        }

        public void setLockdowntime(int lockdowntime) {
            this.lockdowntime = lockdowntime;
        }

        public int getAttempts() {
            return attempts;
        }

        public void setAttempts(int attempts) {
            this.attempts = attempts;
        }
    }

    public static class AutoLockDTO implements Serializable {
        /**
         * enable : 1
         * interval : 30
         * start_daily : 22:00
         * end_daily : 08:00
         */


        @SerializedName("enable")
        private int enable;

        /**
         * Set to 0 on purpose, which is the same as the int default. A missing interval therefore
         * reads 0, while the 5012 reminder falls back to 60.
         */
        @SerializedName("interval")
        private int interval = 0;

        /**
         * The start and end times stay as "HH:mm" text, not parsed. Their order is not checked, so
         * the sample's start 22:00 and end 08:00 are kept as given.
         */
        @SerializedName("start_daily")
        private String startDaily;
        @SerializedName("end_daily")
        private String endDaily;

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public String getStartDaily() {
            return startDaily;
        }

        public void setStartDaily(String startDaily) {
            this.startDaily = startDaily;
        }

        public String getEndDaily() {
            return endDaily;
        }

        public void setEndDaily(String endDaily) {
            this.endDaily = endDaily;
        }
    }

    public static class UnrecordedWhenUnlockedDTO implements Serializable {
        /**
         * enable : 0
         * start : 11:12
         * end : 11:12
         */


        @SerializedName("enable")
        private int enable;
        /**
         * When start or end is missing inside a present 5011 object, "00:00" stays. An explicit
         * JSON null replaces it with null.
         */
        @SerializedName("start")
        private String start = "00:00";
        @SerializedName("end")
        private String end = "00:00";

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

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
    }

    public static class UnclosedLockReminderDTO implements Serializable{
        /**
         * enable : 0
         * interval : 60
         */


        @SerializedName("enable")
        private int enable;
        /**
         * Falls back to 60 when interval is missing inside a present 5012 object, matching the
         * sample's 60.
         */
        @SerializedName("interval")
        private int interval = 60;

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }
    }
}
