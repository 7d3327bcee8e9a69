package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * An NVR of the account: its ids (device id, serial number, uuid, AWS thing name), name, owner
 * account and user id, host key, type (tp, type name and its gray icon), binding type, version and
 * whether it can be updated, its flag and its add status.
 */
public class NVRInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceID;
    private String snNum;
    private String deviceUUID;
    private String awsThingName;
    private String deviceName;
    private String userAccount;
    private int userID;
    private String hostKey;
    private String tp;
    private String nvrTypeName;
    private String nvrTypeNameGray;
    private int bindingType;
    private String nvrVersionID;
    private boolean updateVersion;
    private int nvrFlag;
    private int addStatus;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public String getAwsThingName() {
        return awsThingName;
    }

    public void setAwsThingName(String awsThingName) {
        this.awsThingName = awsThingName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getHostKey() {
        return hostKey;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getNvrTypeName() {
        return nvrTypeName;
    }

    public void setNvrTypeName(String nvrTypeName) {
        this.nvrTypeName = nvrTypeName;
    }

    public String getNvrTypeNameGray() {
        return nvrTypeNameGray;
    }

    public void setNvrTypeNameGray(String nvrTypeNameGray) {
        this.nvrTypeNameGray = nvrTypeNameGray;
    }

    public int getBindingType() {
        return bindingType;
    }

    public void setBindingType(int bindingType) {
        this.bindingType = bindingType;
    }

    public String getNvrVersionID() {
        return nvrVersionID;
    }

    public void setNvrVersionID(String nvrVersionID) {
        this.nvrVersionID = nvrVersionID;
    }

    public boolean getUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(boolean updateVersion) {
        this.updateVersion = updateVersion;
    }

    public int getNvrFlag() {
        return nvrFlag;
    }

    public void setNvrFlag(int nvrFlag) {
        this.nvrFlag = nvrFlag;
    }

    public int getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(int addStatus) {
        this.addStatus = addStatus;
    }
}
