/*
 * Carries a device health snapshot as five private text fields, each with a getter and a setter.
 * Nothing is parsed or validated, so values such as the signal reading and the check date stay
 * strings exactly as set.
 */
package com.fenrofen.base.entity.app_bean;

public class DeviceHealth {
    private String connectedWifi;
    private String lastCheckDate;
    private String macAddress;
    /**
     * The upper-case name is kept in the accessors getRSSI and setRSSI.
     */
    private String RSSI;
    private String status;

    public String getConnectedWifi() {
        return this.connectedWifi;
    }

    public String getLastCheckDate() {
        return this.lastCheckDate;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public String getRSSI() {
        return this.RSSI;
    }

    public String getStatus() {
        return this.status;
    }

    public void setConnectedWifi(String connectedWifi) {
        this.connectedWifi = connectedWifi;
    }

    public void setLastCheckDate(String lastCheckDate) {
        this.lastCheckDate = lastCheckDate;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setRSSI(String RSSI) {
        this.RSSI = RSSI;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
