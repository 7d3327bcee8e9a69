/*
 * Carries a device's cloud storage plan data as a mutable bean: status and storage fields, trial
 * settings, discount timing, subscription states, and plan lists. The plan lists are split into an
 * event group and a continue group, and each group is further split into subscribe, month, quarter
 * and year lists. Apart from the int trial setter, each accessor reads or writes its field
 * directly, with no validation or copying, so the caller and this object share each list. The
 * trial flag can be set from a boolean or an int, and both forms write the same field.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The cloud plans of a device: its state, trial, discount, and the plans that can be bought.
 */
public class CloudPackageInfo implements Serializable {
    // The lists that the plan screen fills start empty; a list the answer leaves out stays so.
    private List<ServicePackageBean> eventPackageList = new ArrayList<>();
    private List<ServicePackageBean> continuePackageList = new ArrayList<>();
    /**
     * The eight period lists from here down have no initializer, so their getters return null
     * until set, unlike the two grouped lists above; code reading them must null-check before
     * iterating.
     */
    private List<ServicePackageBean> eventSubscribeList;
    private List<ServicePackageBean> eventMonthList;
    private List<ServicePackageBean> eventQuarterList;
    private List<ServicePackageBean> eventYearList;
    private List<ServicePackageBean> continueSubscribeList;
    private List<ServicePackageBean> continueMonthList;
    private List<ServicePackageBean> continueQuarterList;
    private List<ServicePackageBean> continueYearList;
    private int cloudStatus;
    /**
     * Storage time and the trial amount and unit are kept as unparsed strings, so any conversion
     * to numbers is left to whoever reads them.
     */
    private String storageTime;
    private String tryTime;
    private String tryUnit;
    /**
     * The due date is a raw long that is 0 until set; nothing here checks or converts it.
     */
    private long dueDate;
    /**
     * The discount flag, its expiration date and its millisecond count are set independently and
     * nothing ties them together, so a true discountSale may come with zero expiry values.
     */
    private boolean discountSale;
    private long discountExpirationDate;
    private long discountMilliSeconds;
    private boolean trialCloud;
    /**
     * These three lists start empty, but their setters accept any reference, so passing null
     * replaces the empty default with null.
     */
    private List<SubscriptionStatus> subscriptionStatusList = new ArrayList<>();
    private List<ServicePackageBean> allPackageList = new ArrayList<>();
    private List<Integer> notSupportPayList = new ArrayList<>();

    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public String getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(String storageTime) {
        this.storageTime = storageTime;
    }

    public String getTryTime() {
        return tryTime;
    }

    public void setTryTime(String tryTime) {
        this.tryTime = tryTime;
    }

    public String getTryUnit() {
        return tryUnit;
    }

    public void setTryUnit(String tryUnit) {
        this.tryUnit = tryUnit;
    }

    public long getDueDate() {
        return dueDate;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public boolean isDiscountSale() {
        return discountSale;
    }

    public void setDiscountSale(boolean discountSale) {
        this.discountSale = discountSale;
    }

    public long getDiscountExpirationDate() {
        return discountExpirationDate;
    }

    public void setDiscountExpirationDate(long discountExpirationDate) {
        this.discountExpirationDate = discountExpirationDate;
    }

    public long getDiscountMilliSeconds() {
        return discountMilliSeconds;
    }

    public void setDiscountMilliSeconds(long discountMilliSeconds) {
        this.discountMilliSeconds = discountMilliSeconds;
    }

    public boolean isTrialCloud() {
        return trialCloud;
    }

    /**
     * Boolean form of the trial flag; the int overload below writes the same field, so whichever
     * setter runs last wins.
     */
    public void setTrialCloud(boolean trialCloud) {
        this.trialCloud = trialCloud;
    }

    /** The server also sends the flag as an int ("trialCloud"); any value but 0 means a trial. */
    public void setTrialCloud(int trialCloud) {
        this.trialCloud = trialCloud != 0;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items changes this bean.
     */
    public List<SubscriptionStatus> getSubscriptionStatusList() {
        return subscriptionStatusList;
    }

    /**
     * Keeps the caller's list reference as given, so later edits to that list show up here.
     */
    public void setSubscriptionStatusList(List<SubscriptionStatus> subscriptionStatusList) {
        this.subscriptionStatusList = subscriptionStatusList;
    }

    public List<ServicePackageBean> getAllPackageList() {
        return allPackageList;
    }

    public void setAllPackageList(List<ServicePackageBean> allPackageList) {
        this.allPackageList = allPackageList;
    }

    /**
     * Shares its list with the caller like the other list accessors; the Integer contents are not
     * checked.
     */
    public List<Integer> getNotSupportPayList() {
        return notSupportPayList;
    }

    public void setNotSupportPayList(List<Integer> notSupportPayList) {
        this.notSupportPayList = notSupportPayList;
    }
    public List<ServicePackageBean> getEventPackageList() {
        return eventPackageList;
    }

    public void setEventPackageList(List<ServicePackageBean> eventPackageList) {
        this.eventPackageList = eventPackageList;
    }

    public List<ServicePackageBean> getContinuePackageList() {
        return continuePackageList;
    }

    public void setContinuePackageList(List<ServicePackageBean> continuePackageList) {
        this.continuePackageList = continuePackageList;
    }

    /**
     * Can return null, since eventSubscribeList has no initial value.
     */
    public List<ServicePackageBean> getEventSubscribeList() {
        return eventSubscribeList;
    }

    public void setEventSubscribeList(List<ServicePackageBean> eventSubscribeList) {
        this.eventSubscribeList = eventSubscribeList;
    }

    public List<ServicePackageBean> getEventMonthList() {
        return eventMonthList;
    }

    public void setEventMonthList(List<ServicePackageBean> eventMonthList) {
        this.eventMonthList = eventMonthList;
    }

    public List<ServicePackageBean> getEventQuarterList() {
        return eventQuarterList;
    }

    public void setEventQuarterList(List<ServicePackageBean> eventQuarterList) {
        this.eventQuarterList = eventQuarterList;
    }

    public List<ServicePackageBean> getEventYearList() {
        return eventYearList;
    }

    public void setEventYearList(List<ServicePackageBean> eventYearList) {
        this.eventYearList = eventYearList;
    }

    public List<ServicePackageBean> getContinueSubscribeList() {
        return continueSubscribeList;
    }

    public void setContinueSubscribeList(List<ServicePackageBean> continueSubscribeList) {
        this.continueSubscribeList = continueSubscribeList;
    }

    public List<ServicePackageBean> getContinueMonthList() {
        return continueMonthList;
    }

    public void setContinueMonthList(List<ServicePackageBean> continueMonthList) {
        this.continueMonthList = continueMonthList;
    }

    public List<ServicePackageBean> getContinueQuarterList() {
        return continueQuarterList;
    }

    public void setContinueQuarterList(List<ServicePackageBean> continueQuarterList) {
        this.continueQuarterList = continueQuarterList;
    }

    /**
     * Returns null until setContinueYearList runs, like every other period list getter.
     */
    public List<ServicePackageBean> getContinueYearList() {
        return continueYearList;
    }

    /**
     * Stores the reference directly; null is accepted and kept, as with the other setters.
     */
    public void setContinueYearList(List<ServicePackageBean> continueYearList) {
        this.continueYearList = continueYearList;
    }
}
