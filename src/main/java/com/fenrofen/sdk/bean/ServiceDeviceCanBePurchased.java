/*
 * Groups what a plan query returns: a flag, a device list, a list of integer entries and the sub
 * packages, each with a plain getter and setter.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The devices a cloud plan can be bought for, and those it can't.
 */
public class ServiceDeviceCanBePurchased implements Serializable {
    private boolean tenOrder;
    private List<CameraInfo> deviceList;
    private List<Integer> notSupportPayList;
    private List<ServicePackageBean> subPackageList;

    public boolean isTenOrder() {
        return tenOrder;
    }

    public void setTenOrder(boolean tenOrder) {
        this.tenOrder = tenOrder;
    }

    /**
     * The getters return the stored lists themselves, not copies, so a caller that edits one also
     * changes this object; each list is null until set.
     */
    public List<CameraInfo> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<CameraInfo> deviceList) {
        this.deviceList = deviceList;
    }

    public List<Integer> getNotSupportPayList() {
        return notSupportPayList;
    }

    public void setNotSupportPayList(List<Integer> notSupportPayList) {
        this.notSupportPayList = notSupportPayList;
    }

    public List<ServicePackageBean> getSubPackageList() {
        return subPackageList;
    }

    public void setSubPackageList(List<ServicePackageBean> subPackageList) {
        this.subPackageList = subPackageList;
    }
}
