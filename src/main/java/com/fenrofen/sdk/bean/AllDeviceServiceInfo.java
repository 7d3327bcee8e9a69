/*
 * Groups four lists about an account's cloud services: devices, single-device services,
 * multi-device services and orders. Each getter returns the stored list itself, so a caller that
 * adds to or clears a returned list changes this object. Every list stays null until its setter
 * runs, so readers must check for null before iterating.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cloud services of all the account's devices: the devices, the single-device and the
 * multi-device services, and the orders.
 */
public class AllDeviceServiceInfo implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable while the field set stays the
     * same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Declared as ArrayList rather than List, so only ArrayList instances can be stored, and
     * ArrayList is itself Serializable, as this class needs.
     */
    private ArrayList<ServiceDevice> serviceDeviceList;
    private ArrayList<SingleDeviceServiceInfo> singleDeviceServiceInfoList;
    private ArrayList<MoreDeviceServiceInfo> moreDeviceServiceInfoList;
    private ArrayList<ServiceOrderInfo> orderList;

    public ArrayList<ServiceDevice> getServiceDeviceList() {
        return serviceDeviceList;
    }

    public void setServiceDeviceList(ArrayList<ServiceDevice> serviceDeviceList) {
        this.serviceDeviceList = serviceDeviceList;
    }

    public ArrayList<SingleDeviceServiceInfo> getSingleDeviceServiceInfoList() {
        return singleDeviceServiceInfoList;
    }

    public void setSingleDeviceServiceInfoList(ArrayList<SingleDeviceServiceInfo> singleDeviceServiceInfoList) {
        this.singleDeviceServiceInfoList = singleDeviceServiceInfoList;
    }

    public ArrayList<MoreDeviceServiceInfo> getMoreDeviceServiceInfoList() {
        return moreDeviceServiceInfoList;
    }

    public void setMoreDeviceServiceInfoList(ArrayList<MoreDeviceServiceInfo> moreDeviceServiceInfoList) {
        this.moreDeviceServiceInfoList = moreDeviceServiceInfoList;
    }

    public ArrayList<ServiceOrderInfo> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<ServiceOrderInfo> orderList) {
        this.orderList = orderList;
    }
}
