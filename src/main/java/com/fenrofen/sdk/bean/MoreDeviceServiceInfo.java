/*
 * Holds one multi-device cloud service record as plain fields with getters and setters; nothing is
 * computed or checked, so an unset order number or list reads null and an unset end time reads 0.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A multi-device cloud service: its order number, when it ends and the devices it covers.
 */
public class MoreDeviceServiceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderNum;
    private long endTime;
    /**
     * The list is stored and returned by reference, not copied, so edits made through either
     * accessor change this object's list.
     */
    private ArrayList<ServiceDevice> deviceList;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public ArrayList<ServiceDevice> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(ArrayList<ServiceDevice> deviceList) {
        this.deviceList = deviceList;
    }
}
