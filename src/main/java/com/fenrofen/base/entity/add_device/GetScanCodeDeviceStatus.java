package com.fenrofen.base.entity.add_device;

import java.io.Serializable;

/**
 * What the server tells of a scanned device code: its serial and licence, its model and type,
 * whether it is already bound (and to whom), and how it joins the network.
 */
public class GetScanCodeDeviceStatus implements Serializable {
    private String sn;
    private String licenseID;
    private String model;
    private String fullModel;
    private String nickName;
    private String userAccount;
    /** 1: already added; 8, 9: added by another account; -1: not known. */
    private int status;
    private int devTypeID;
    private String deviceTypeName;
    private int hardReset;
    private int supportBase;
    private int deviceMode;
    private String useFactorySimCard;

    public GetScanCodeDeviceStatus(String sn, String licenseID, String model, String fullModel,
                                   String nickName, String userAccount, int status, int devTypeID,
                                   String deviceTypeName) {
        this.sn = sn;
        this.licenseID = licenseID;
        this.model = model;
        this.fullModel = fullModel;
        this.nickName = nickName;
        this.userAccount = userAccount;
        this.status = status;
        this.devTypeID = devTypeID;
        this.deviceTypeName = deviceTypeName;
    }

    public String getSn() {
        return sn;
    }

    public String getLicenseID() {
        return licenseID;
    }

    public String getModel() {
        return model;
    }

    public String getFullModel() {
        return fullModel;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public int getStatus() {
        return status;
    }

    public int getDevTypeID() {
        return devTypeID;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public int getHardReset() {
        return hardReset;
    }

    public int getSupportBase() {
        return supportBase;
    }

    public int getDeviceMode() {
        return deviceMode;
    }

    public String getUseFactorySimCard() {
        return useFactorySimCard;
    }

    /**
     * The device's capability block of the status answer, {"capability": {"caps": {"fme": 1}}};
     * null when the server sends none. ScanCodeResultCallback reads caps.fme: 1 means the device
     * comes with free 4G traffic, and the scan page shows that tip instead of the package lookup.
     */
    private Capability capability;

    public Capability getCapability() {
        return capability;
    }

    public static class Capability implements Serializable {
        private Caps caps;

        public Caps getCaps() {
            return caps;
        }
    }

    public static class Caps implements Serializable {
        private int fme;

        public int getFme() {
            return fme;
        }
    }
}
