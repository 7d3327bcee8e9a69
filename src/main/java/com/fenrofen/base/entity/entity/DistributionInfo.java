/*
 * Message envelope pairing an int msgid, a requestID string and a t string with a nested Data
 * payload that holds one device's identity and binding values. The envelope and Data are separate
 * mutable beans. Callers reach device values through getData(), which returns null until setData
 * or a deserializer fills it, so reads must check it first.
 */
package com.fenrofen.base.entity.entity;

import androidx.annotation.Keep;

@Keep
public class DistributionInfo {
    private Data data;
    private int msgid;
    private String requestID;
    private String t;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getMsgid() {
        return msgid;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    /**
     * Static nested class, so a Data instance can be built on its own without an outer
     * DistributionInfo and holds no reference back to the envelope.
     */
    public static class Data {
        /**
         * Only bindDeviceType is an int and reads 0 if never set; the other identity values are
         * strings that stay null until assigned, and nothing checks that they are non-empty.
         */
        private int bindDeviceType;
        private String bindSnNum;
        private String deviceID;
        private String deviceName;
        private String deviceTypeName;
        private String deviceTypeNameGray;
        private String devicep2p;
        private String hostKey;
        private String initString;
        private String relayLicenseID;
        private String snNum;
        private String uuid;
        /**
         * Defaults to false; its getter uses the boolean is-prefix form, isChangeTableSuccess,
         * rather than get.
         */
        private boolean changeTableSuccess;

        public boolean isChangeTableSuccess() {
            return changeTableSuccess;
        }

        public void setChangeTableSuccess(boolean changeTableSuccess) {
            this.changeTableSuccess = changeTableSuccess;
        }

        public String getDeviceTypeNameGray() {
            return deviceTypeNameGray;
        }

        public void setDeviceTypeNameGray(String deviceTypeNameGray) {
            this.deviceTypeNameGray = deviceTypeNameGray;
        }

        public int getBindDeviceType() {
            return bindDeviceType;
        }

        public void setBindDeviceType(int bindDeviceType) {
            this.bindDeviceType = bindDeviceType;
        }

        public String getBindSnNum() {
            return bindSnNum;
        }

        public void setBindSnNum(String bindSnNum) {
            this.bindSnNum = bindSnNum;
        }

        public String getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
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

        public String getDevicep2p() {
            return devicep2p;
        }

        public void setDevicep2p(String devicep2p) {
            this.devicep2p = devicep2p;
        }

        public String getHostKey() {
            return hostKey;
        }

        public void setHostKey(String hostKey) {
            this.hostKey = hostKey;
        }

        public String getInitString() {
            return initString;
        }

        public void setInitString(String initString) {
            this.initString = initString;
        }

        public String getRelayLicenseID() {
            return relayLicenseID;
        }

        public void setRelayLicenseID(String relayLicenseID) {
            this.relayLicenseID = relayLicenseID;
        }

        public String getSnNum() {
            return snNum;
        }

        public void setSnNum(String snNum) {
            this.snNum = snNum;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
