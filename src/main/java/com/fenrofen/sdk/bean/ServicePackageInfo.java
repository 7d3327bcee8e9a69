/*
 * Serializable holder for package and pricing data: regular, discounted and trial lists of
 * ServicePackageBean, discount settings, and lists of integer or string ids for filtering and
 * ordering pay types and tabs. There is no logic here. Each getter returns the stored list itself
 * and each setter replaces the reference without copying, so a caller that changes a returned list
 * changes this object's state. Every list starts as an empty ArrayList, so getters return non-null
 * lists until a setter passes null.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServicePackageInfo implements Serializable {
    private boolean deviceExists;
    /**
     * Defaults to "1" when no value is ever set. Nothing in this class reads or checks the string.
     */
    private String payProcess = "1";
    /**
     * 套餐列表
     */
    private List<ServicePackageBean> packageList = new ArrayList<>();
    /**
     * 优惠套餐列表
     */
    private List<ServicePackageBean> discountsPackageList = new ArrayList<>();
    /**
     * 优惠过期时间
     */
    private long discountExpirationDate;
    /**
     * 是否支持优惠
     */
    private boolean discountSale;
    /**
     * 试用版的套餐列表
     */
    private List<ServicePackageBean> trialPackageList = new ArrayList<>();
    /**
     * This list and the next four hold ids or keys only. This class never reads them to filter or
     * sort anything.
     */
    private List<Integer> notSupportPayList = new ArrayList<>();
    private List<Integer> notSupportTabList = new ArrayList<>();
    private List<String> tabSortList = new ArrayList<>();
    private List<Integer> deviceNotSupportTabList = new ArrayList<>();
    /**
     * Kept apart from notSupportTabList and deviceNotSupportTabList. Nothing here merges those two
     * into it, so whoever fills this object must set it.
     */
    private List<Integer> mergeNotSupportTabList = new ArrayList<>();

    /**
     * Starts empty, like the other lists, so a caller ordering pay types gets no entries rather
     * than null until it is set.
     */
    private List<Integer> payTypeSortList = new ArrayList<>();

    public List<Integer> getDeviceNotSupportTabList() {
        return deviceNotSupportTabList;
    }

    public long getDiscountExpirationDate() {
        return discountExpirationDate;
    }

    /**
     * Uses a get prefix rather than is, so callers look for getDiscountSale and there is no
     * isDiscountSale.
     */
    public boolean getDiscountSale() {
        return discountSale;
    }

    public List<ServicePackageBean> getDiscountsPackageList() {
        return discountsPackageList;
    }

    public List<Integer> getMergeNotSupportTabList() {
        return mergeNotSupportTabList;
    }

    public List<Integer> getNotSupportPayList() {
        return notSupportPayList;
    }

    public List<Integer> getNotSupportTabList() {
        return notSupportTabList;
    }

    public List<ServicePackageBean> getPackageList() {
        return packageList;
    }

    public String getPayProcess() {
        return payProcess;
    }

    public List<Integer> getPayTypeSortList() {
        return payTypeSortList;
    }

    public List<String> getTabSortList() {
        return tabSortList;
    }

    public List<ServicePackageBean> getTrialPackageList() {
        return trialPackageList;
    }

    public boolean isDeviceExists() {
        return deviceExists;
    }

    public void setDeviceExists(boolean deviceExists) {
        this.deviceExists = deviceExists;
    }

    public void setDeviceNotSupportTabList(List<Integer> deviceNotSupportTabList) {
        this.deviceNotSupportTabList = deviceNotSupportTabList;
    }

    public void setDiscountExpirationDate(long discountExpirationDate) {
        this.discountExpirationDate = discountExpirationDate;
    }

    public void setDiscountSale(boolean discountSale) {
        this.discountSale = discountSale;
    }

    /**
     * Stores the given reference as is. Passing null makes getDiscountsPackageList return null
     * instead of the default empty list.
     */
    public void setDiscountsPackageList(List<ServicePackageBean> discountsPackageList) {
        this.discountsPackageList = discountsPackageList;
    }

    public void setMergeNotSupportTabList(List<Integer> mergeNotSupportTabList) {
        this.mergeNotSupportTabList = mergeNotSupportTabList;
    }

    public void setNotSupportPayList(List<Integer> notSupportPayList) {
        this.notSupportPayList = notSupportPayList;
    }

    public void setNotSupportTabList(List<Integer> notSupportTabList) {
        this.notSupportTabList = notSupportTabList;
    }

    public void setPackageList(List<ServicePackageBean> packageList) {
        this.packageList = packageList;
    }

    public void setPayProcess(String payProcess) {
        this.payProcess = payProcess;
    }

    public void setPayTypeSortList(List<Integer> payTypeSortList) {
        this.payTypeSortList = payTypeSortList;
    }

    public void setTabSortList(List<String> tabSortList) {
        this.tabSortList = tabSortList;
    }

    public void setTrialPackageList(List<ServicePackageBean> trialPackageList) {
        this.trialPackageList = trialPackageList;
    }
}
