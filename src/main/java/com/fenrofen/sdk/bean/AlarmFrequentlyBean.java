package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The ids of the devices that alarm often.
 */
public class AlarmFrequentlyBean implements Serializable {
    private List<String> deviceList;

    public List<String> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }
}
