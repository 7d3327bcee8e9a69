package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The newest app version the server offers: its version code (versionID) and name, what is new,
 * the download url and whether the update is forced (upgradeFlag).
 */
public class VersionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int versionID;
    private String versionName;
    private String versionContent;
    private String versionUrl;
    private int upgradeFlag;

    public int getVersionID() {
        return versionID;
    }

    public void setVersionID(int versionID) {
        this.versionID = versionID;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public int getUpgradeFlag() {
        return upgradeFlag;
    }

    public void setUpgradeFlag(int upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }
}
