package com.fenrofen.sdk.bean;

/**
 * An NVR of the account. The ids, name, owner account, host key, tp, binding type and add status
 * are the shared device fields; an NVR adds its user id, type name and its gray icon, version and
 * whether it can be updated, and its flag.
 */
public class NVRInfo extends BaseDeviceInfo {
    private static final long serialVersionUID = 1L;

    private int userID;
    private String nvrTypeName;
    private String nvrTypeNameGray;
    private String nvrVersionID;
    private boolean updateVersion;
    private int nvrFlag;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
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

}
