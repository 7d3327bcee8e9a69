/*
 * Carries the state of one cloud plan subscription: a group flag and meal type as strings, and
 * status, pay type, storage type and storage time as ints, all set and read without checks.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A subscription of a cloud plan.
 */
public class SubscriptionStatus implements Serializable {
    private String groupFlag;
    /**
     * The four int fields read 0 until set, so a 0 here may mean either an unset field or a real
     * value of 0.
     */
    private int status;
    private int payType;
    private int storageType;
    private String mealType;
    private int storageTime;

    public String getGroupFlag() {
        return groupFlag;
    }

    public void setGroupFlag(String groupFlag) {
        this.groupFlag = groupFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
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
}
