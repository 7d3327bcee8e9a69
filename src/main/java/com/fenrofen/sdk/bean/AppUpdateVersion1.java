/*
 * Describes the newest app version through an int upgrade flag, a String force-update flag and a
 * version code, the last alone having accessors.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The newest app version.
 */
public class AppUpdateVersion1 implements Serializable {
    public int isUpgrade;
    public String isForceUpdate;
    public int versionCode;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
