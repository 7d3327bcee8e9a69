package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One group of a product kind: the group's sub name and its device models.
 */
public class DeviceData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceSubName;
    private List<Devices> devices;

    public String getDeviceSubName() {
        return deviceSubName;
    }

    public void setDeviceSubName(String deviceSubName) {
        this.deviceSubName = deviceSubName;
    }

    public List<Devices> getDevices() {
        return devices;
    }

    public void setDevices(List<Devices> devices) {
        this.devices = devices;
    }
}
