/*
 * Carries one shared device between layers: its numeric id, name, icon string and the accounts it
 * is shared with, each kept and handed back unchanged by a getter and setter.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A device this user shares: its id, name and icon, and the accounts it is shared with.
 */
public class ShareDeviceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long deviceID;
    private String deviceName;
    private String deviceIcon;
    /**
     * Stored and returned as the same reference, so edits made to the returned list show up in
     * this bean; null until set.
     */
    private List<String> shareUserList;

    public long getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(long deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public List<String> getShareUserList() {
        return shareUserList;
    }

    public void setShareUserList(List<String> shareUserList) {
        this.shareUserList = shareUserList;
    }
}
