/*
 * Pairs a device identifier string with an int value, both plain mutable fields with no
 * validation; the int is 0 until it is set.
 */
package com.fenrofen.base.entity.app_bean;

public class DeviceIdAndHistoryEnable {
    private String deviceId;
    private int evt;

    public String getDeviceId() {
        return this.deviceId;
    }

    public int getEvt() {
        return this.evt;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEvt(int evt) {
        this.evt = evt;
    }
}
