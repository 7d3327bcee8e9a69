/*
 * Holds the cloud storage state of one device: due date, trial length and unit, storage time,
 * trial flag, status, currency code and sign, three integer lists and two CloudPriceInfo price
 * sets. Every member is a plain field with a getter and setter, so nothing is derived or checked.
 * The lists and price sets stay null until set. Getters hand out the stored list and price objects
 * themselves, so a change made through them shows in this object.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cloud storage service of a device: state, expiry, trial and storage time.
 */
public class CloudServiceInfo implements Serializable {
    /**
     * Kept as a long. Nothing here converts or checks it, so a zero means either that it was never
     * set or that zero was stored.
     */
    private long dueDate;
    /**
     * tryTime is a bare count whose unit is the string tryUnit, so read the two together.
     */
    private int tryTime;
    private String tryUnit;
    private int storageTime;
    private boolean isTrialCloud;
    private int cloudStatus;
    private String currencyCode;

    public long getDueDate() {
        return dueDate;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public int getTryTime() {
        return tryTime;
    }

    public void setTryTime(int tryTime) {
        this.tryTime = tryTime;
    }

    public String getTryUnit() {
        return tryUnit;
    }

    public void setTryUnit(String tryUnit) {
        this.tryUnit = tryUnit;
    }

    public int getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(int storageTime) {
        this.storageTime = storageTime;
    }

    public boolean isTrialCloud() {
        return isTrialCloud;
    }

    /**
     * The boolean getter is isTrialCloud but its setter is setIsTrialCloud. Code that sets this
     * flag by name must use that setter name.
     */
    public void setIsTrialCloud(boolean isTrialCloud) {
        this.isTrialCloud = isTrialCloud;
    }

    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /** The currency's sign (as "$"), beside its code; the cloud detail's answer sets it. */
    private String currencySymbol;

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * Three lists of Integer, declared as ArrayList. Each stays null until set, and the setters
     * store the caller's list itself, so later edits by the caller show here.
     */
    private ArrayList<Integer> bindDevicesNum;
    private ArrayList<Integer> limitSize;
    private ArrayList<Integer> videoDuration;

    public ArrayList<Integer> getBindDevicesNum() {
        return bindDevicesNum;
    }

    public void setBindDevicesNum(ArrayList<Integer> bindDevicesNum) {
        this.bindDevicesNum = bindDevicesNum;
    }

    public ArrayList<Integer> getLimitSize() {
        return limitSize;
    }

    public void setLimitSize(ArrayList<Integer> limitSize) {
        this.limitSize = limitSize;
    }

    public ArrayList<Integer> getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(ArrayList<Integer> videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Two separate CloudPriceInfo sets, one for event prices and one for continue prices. Either
     * can be null, and the getters return the stored object rather than a copy.
     */
    private CloudPriceInfo eventCloudPriceInfo;
    private CloudPriceInfo continueCloudPriceInfo;

    public CloudPriceInfo getEventCloudPriceInfo() {
        return eventCloudPriceInfo;
    }

    public void setEventCloudPriceInfo(CloudPriceInfo eventCloudPriceInfo) {
        this.eventCloudPriceInfo = eventCloudPriceInfo;
    }

    public CloudPriceInfo getContinueCloudPriceInfo() {
        return continueCloudPriceInfo;
    }

    public void setContinueCloudPriceInfo(CloudPriceInfo continueCloudPriceInfo) {
        this.continueCloudPriceInfo = continueCloudPriceInfo;
    }
}
