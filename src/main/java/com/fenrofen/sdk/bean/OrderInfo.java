/*
 * Gathers one order's payment, package and service-period details as plain fields with getters and
 * setters. No method computes or checks anything, so the values are only as consistent as whoever
 * filled them: a payStatus never set reads 0 and a payMoney never set reads null.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An order of a cloud service package: its number, pay url (or order string), amount and currency,
 * the package it buys (meal type, storage time, devices, AI type, subscription), when it was made
 * and paid, and the service period it gives.
 */
public class OrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderNum;
    private String payUrl;
    /**
     * BigDecimal keeps the amount exact in decimal, so 0.10 plus 0.20 gives 0.30, which double
     * arithmetic would not; compare amounts with compareTo, since equals also compares scale and
     * treats 1.0 and 1.00 as different.
     */
    private BigDecimal payMoney;
    /**
     * The currency symbol is kept apart from the amount; this class does no formatting, so a
     * display string must join the two.
     */
    private String currencySymbol;
    private String mealType;
    /**
     * storageTime, bindDeviceNum and packageAiType are ints defaulting to 0, so an unset value
     * cannot be told apart from a real 0.
     */
    private int storageTime;
    private int bindDeviceNum;
    private int packageAiType;
    private boolean subscription;
    private String leastTime;
    /**
     * createDate and payDate are Strings while serverStartTime and serverEndTime are longs, so
     * comparing an order date with the service period needs a conversion this class does not
     * provide.
     */
    private String createDate;
    private String payDate;
    private int payStatus;
    private int serverTime;
    private long serverStartTime;
    private long serverEndTime;
    /**
     * userID is a String here, whereas NVRInfo holds its userID as an int, so passing the value
     * from one to the other needs a conversion.
     */
    private String userID;
    private String deviceID;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public int getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(int storageTime) {
        this.storageTime = storageTime;
    }

    public int getBindDeviceNum() {
        return bindDeviceNum;
    }

    public void setBindDeviceNum(int bindDeviceNum) {
        this.bindDeviceNum = bindDeviceNum;
    }

    public int getPackageAiType() {
        return packageAiType;
    }

    public void setPackageAiType(int packageAiType) {
        this.packageAiType = packageAiType;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public String getLeastTime() {
        return leastTime;
    }

    public void setLeastTime(String leastTime) {
        this.leastTime = leastTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getServerTime() {
        return serverTime;
    }

    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerStartTime() {
        return serverStartTime;
    }

    public void setServerStartTime(long serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public long getServerEndTime() {
        return serverEndTime;
    }

    public void setServerEndTime(long serverEndTime) {
        this.serverEndTime = serverEndTime;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}
