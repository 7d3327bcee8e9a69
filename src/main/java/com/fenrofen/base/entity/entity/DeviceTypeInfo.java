package com.fenrofen.base.entity.entity;

/**
 * One kind of device in a choice list: its name and its picture.
 */
public class DeviceTypeInfo {
    private String deviceName;
    private int deviceImageId;

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceImageId() {
        return deviceImageId;
    }

    public void setDeviceImageId(int deviceImageId) {
        this.deviceImageId = deviceImageId;
    }
}
