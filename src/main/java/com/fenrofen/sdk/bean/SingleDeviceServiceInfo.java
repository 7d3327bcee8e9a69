/*
 * Carries the cloud service of one device: a long device id, name and icon strings and a long end
 * time, each held and returned as set.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * The cloud service of one device: the device (id, name, icon) and when its service ends.
 */
public class SingleDeviceServiceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long deviceId;
    private String deviceName;
    private String deviceIcon;
    /**
     * A long with no unit fixed by this class; it reads 0 until set, which callers cannot tell
     * from a real value of 0.
     */
    private long endTime;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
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

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
