/*
 * Maps the lock status JSON that the sample above shows. Gson reads the top-level keys into boxed
 * or String fields, and reads lock and calibration into the two nested status holders. A key that
 * is missing leaves its field null. The exception is adminId, whose initial value of 1 stays in
 * place. toString prints every field except adminId.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LockControlInfo implements Serializable {


    /**
     * t : 1
     * chip : IPC44G001
     * ver : 2
     * admin : 1
     * lock : {"status":0}
     * calibration : {"status":0}
     * ble : 0
     * video_disable : 0
     */


    @SerializedName("admin_id")
    private Integer adminId = 1;

    @SerializedName("t")
    private Integer t;
    /**
     * Stored as text; the sample value IPC44G001 is kept as given.
     */
    @SerializedName("chip")
    private String chip;
    /**
     * Declared as a String while the sample carries the number 2. Gson's String adapter reads a
     * JSON number into its text, so "2" is stored.
     */
    @SerializedName("ver")
    private String ver;
    @SerializedName("admin")
    private Integer admin;
    /**
     * The key field is not in the sample above; it is null when the JSON leaves it out.
     */
    @SerializedName("key")
    private String key;
    /**
     * Filled from the nested object, for example {"status":0}, which gives a LockDTO with status
     * 0. The field is null when the lock key is missing.
     */
    @SerializedName("lock")
    private LockDTO lock;
    @SerializedName("calibration")
    private CalibrationDTO calibration;
    @SerializedName("ble")
    private Integer ble;
    @SerializedName("video_disable")
    private Integer videoDisable;

    /**
     * Returns 1 unless the JSON has admin_id or setAdminId was called. Gson builds the object
     * through its implicit no-arg constructor, so the initializer runs before any fields are read.
     */
    public Integer getAdminId() {
        return adminId;
    }


    public void setAdminId(Integer adminId) {
        this.adminId = adminId;
    }

    public Integer getT() {
        return t;
    }

    public void setT(Integer t) {
        this.t = t;
    }

    public String getChip() {
        return chip;
    }

    public void setChip(String chip) {
        this.chip = chip;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public Integer getAdmin() {
        return admin;
    }

    public void setAdmin(Integer admin) {
        this.admin = admin;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public LockDTO getLock() {
        return lock;
    }

    public void setLock(LockDTO lock) {
        this.lock = lock;
    }

    public CalibrationDTO getCalibration() {
        return calibration;
    }

    public void setCalibration(CalibrationDTO calibration) {
        this.calibration = calibration;
    }

    public Integer getBle() {
        return ble;
    }

    public void setBle(Integer ble) {
        this.ble = ble;
    }

    public Integer getVideoDisable() {
        return videoDisable;
    }

    public void setVideoDisable(Integer videoDisable) {
        this.videoDisable = videoDisable;
    }

    /**
     * adminId is left out of this text even though it is a field.
     */
    @Override
    public String toString() {
        return "LockControlInfo{" +
                "t=" + t +
                ", chip='" + chip + '\'' +
                ", ver='" + ver + '\'' +
                ", admin=" + admin +
                ", key='" + key + '\'' +
                ", lock=" + lock +
                ", calibration=" + calibration +
                ", ble=" + ble +
                ", videoDisable=" + videoDisable +
                '}';
    }

    /**
     * Wraps the single status value of the lock object. status is boxed, so it is null when the
     * key is missing and not 0.
     */
    public static class LockDTO implements Serializable {
        /**
         * status : 0
         */


        @SerializedName("status")
        private Integer status;

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "LockDTO{" +
                    "status=" + status +
                    '}';
        }
    }

    /**
     * Has the same shape as LockDTO, but is filled from the calibration object.
     */
    public static class CalibrationDTO implements Serializable {
        /**
         * status : 0
         */


        @SerializedName("status")
        private Integer status;

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "CalibrationDTO{" +
                    "status=" + status +
                    '}';
        }
    }
}
