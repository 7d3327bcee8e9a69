/*
 * Result model listing a chime's sub devices. It extends BaseResult with a list of SubDevice, each
 * carrying an id, a serial number, names, ring values, an SdRecord mode and ring and motion check
 * flags. SdRecord maps int codes to named record modes through getRecord, which returns ERROR for
 * any code it does not know.
 */
package com.fenrofen.base.entity.app_bean;

import java.util.List;

public class ChimeSubDeviceResult extends BaseResult {
    private List<SubDevice> result;

    public List<SubDevice> getResult() {
        return result;
    }

    public void setResult(List<SubDevice> result) {
        this.result = result;
    }

    public static class SubDevice{
        private int ringType;

        private int rng;

        private SdRecord sdRecord;

        /**
         * A boxed Long, so it can be null when unset, unlike the primitive fields, which default
         * to 0 or false.
         */
        private Long deviceID;

        /**
         * Accessed through isLowPowerDevice() and setLowPowerDevice(boolean).
         */
        private boolean isLowPowerDevice;

        private String snNum;

        private String deviceName;

        private String deviceTypeName;

        /**
         * ringChecked and motionChecked start false until set.
         */
        private boolean ringChecked;

        private boolean motionChecked;

        public int getRingType() {
            return ringType;
        }

        public void setRingType(int ringType) {
            this.ringType = ringType;
        }

        public int getRng() {
            return rng;
        }

        public void setRng(int rng) {
            this.rng = rng;
        }

        public SdRecord getSdRecord() {
            return sdRecord;
        }

        public void setSdRecord(SdRecord sdRecord) {
            this.sdRecord = sdRecord;
        }

        public Long getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(Long deviceID) {
            this.deviceID = deviceID;
        }

        public boolean isLowPowerDevice() {
            return isLowPowerDevice;
        }

        public void setLowPowerDevice(boolean lowPowerDevice) {
            isLowPowerDevice = lowPowerDevice;
        }

        public String getSnNum() {
            return snNum;
        }

        public void setSnNum(String snNum) {
            this.snNum = snNum;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public boolean isRingChecked() {
            return ringChecked;
        }

        public void setRingChecked(boolean ringChecked) {
            this.ringChecked = ringChecked;
        }

        public boolean isMotionChecked() {
            return motionChecked;
        }

        public void setMotionChecked(boolean motionChecked) {
            this.motionChecked = motionChecked;
        }
    }

    public enum SdRecord{
        /**
         * ERROR carries -1, which getRecord also returns for unknown codes, so getRecord(-1) and
         * getRecord(7) both give ERROR.
         */
        EVENT_RECORD(0), ALL_DAY_RECORD(1), NO_RECORD(2), ERROR(-1);

        /**
         * Public and not final, so a write at runtime would change how getRecord matches codes.
         */
        public int value;

        SdRecord(int value){
            this.value = value;
        }

        /**
         * Compares the code with each constant's value in turn: getRecord(0) gives EVENT_RECORD,
         * getRecord(1) ALL_DAY_RECORD and getRecord(2) NO_RECORD, and any other code falls through
         * to ERROR.
         */
        public static SdRecord getRecord(int code){
            if (code == EVENT_RECORD.value) {
                return EVENT_RECORD;
            } else if (code == ALL_DAY_RECORD.value) {
                return ALL_DAY_RECORD;
            } else if (code == NO_RECORD.value) {
                return NO_RECORD;
            }
            return ERROR;
        }
    }
}
