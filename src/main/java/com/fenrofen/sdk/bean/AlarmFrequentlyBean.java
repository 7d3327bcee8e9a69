package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The devices that alarm often.
 */
public class AlarmFrequentlyBean implements Serializable {
    private List<CameraInfo> deviceList;

    public List<CameraInfo> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<CameraInfo> deviceList) {
        this.deviceList = deviceList;
    }
}
