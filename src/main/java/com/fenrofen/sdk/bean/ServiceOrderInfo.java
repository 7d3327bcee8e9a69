/*
 * Holds one service order of the account, with a getter and a setter per field and no logic. Three
 * lists of ServiceDevice carry the devices tied to the order, and a nested RefundInfo carries its
 * refund. The getters hand out those objects directly, so edits made through them reach this
 * order. Prices stay as text, counts and type codes as ints, and times as longs.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A cloud service order of the account: the package it bought (type, meal type and quantity,
 * storage type, AI type, cloud type, traffic package, devices it binds and has bound), its price,
 * its service period (and that of its SIM traffic, and the later of the two ends), trial days,
 * whether it is a sub package and can be cancelled (subID), and how it was paid.
 */
public class ServiceOrderInfo implements Serializable {
    /**
     * Pinned so that serialized orders stay readable across compatible changes to this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * RefundInfo carries an orderNum field of its own beside this one.
     */
    private String orderNum;
    private int packageType;
    private int serverTime;
    private int unlimited;
    private long startTime;
    private long endTime;
    /**
     * The SIM traffic period has its own start and end, kept separate from the main period above.
     */
    private long simServerStartTime;
    private long simServerEndTime;
    /**
     * Stored as given and not computed here from endTime and simServerEndTime, so keeping it equal
     * to the later of the two is up to whoever sets it.
     */
    private long allServerEndTime;
    /**
     * This count and bindedNum below are separate ints. Nothing here ties bindedNum to the size of
     * bindedDeviceList, so both must be set.
     */
    private int bindDeviceNum;
    private int bindedNum;
    /**
     * Declared as ArrayList rather than List, so the setters accept only that class, and each
     * getter returns the stored list itself.
     */
    private ArrayList<ServiceDevice> bindedDeviceList;
    private ArrayList<ServiceDevice> bindableDeviceList;
    private ArrayList<ServiceDevice> deviceList;
    /**
     * False until set, so an order that never had this filled reads as not supporting a rebind.
     */
    private boolean reBindDeviceSupport;
    private int aiType;
    private int cloudType;
    private int quantity;
    /**
     * An int flag rather than a boolean, 0 until set.
     */
    private int isSubPackage;
    private String mealType;
    private int mealQuantity;
    private int storageType;
    private String trafficPackage;
    /**
     * Kept as text, with the symbol in a separate field, so showing a price means joining the two.
     * ServicePackageBean holds its price as a BigDecimal instead.
     */
    private String money;
    private String currencySymbol;
    /**
     * An int count that reads 0 when not set.
     */
    private int trialDays;
    /**
     * An int flag that is 0 until set; subID below is null until set.
     */
    private int supportCancelSub;
    private String subID;
    private String belongType;
    /**
     * An int code for how the order was paid; this class does not interpret it.
     */
    private int payType;
    /**
     * Null until set, so a caller reading refund fields must check it first.
     */
    private RefundInfo refundInfo;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getServerTime() {
        return serverTime;
    }

    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }

    public int getUnlimited() {
        return unlimited;
    }

    public void setUnlimited(int unlimited) {
        this.unlimited = unlimited;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getSimServerStartTime() {
        return simServerStartTime;
    }

    public void setSimServerStartTime(long simServerStartTime) {
        this.simServerStartTime = simServerStartTime;
    }

    public long getSimServerEndTime() {
        return simServerEndTime;
    }

    public void setSimServerEndTime(long simServerEndTime) {
        this.simServerEndTime = simServerEndTime;
    }

    public long getAllServerEndTime() {
        return allServerEndTime;
    }

    public void setAllServerEndTime(long allServerEndTime) {
        this.allServerEndTime = allServerEndTime;
    }

    public int getBindDeviceNum() {
        return bindDeviceNum;
    }

    public void setBindDeviceNum(int bindDeviceNum) {
        this.bindDeviceNum = bindDeviceNum;
    }

    public int getBindedNum() {
        return bindedNum;
    }

    public void setBindedNum(int bindedNum) {
        this.bindedNum = bindedNum;
    }

    /**
     * Returns the stored list, not a copy, so adding or removing devices through it changes this
     * order.
     */
    public ArrayList<ServiceDevice> getBindedDeviceList() {
        return bindedDeviceList;
    }

    public void setBindedDeviceList(ArrayList<ServiceDevice> bindedDeviceList) {
        this.bindedDeviceList = bindedDeviceList;
    }

    public ArrayList<ServiceDevice> getBindableDeviceList() {
        return bindableDeviceList;
    }

    public void setBindableDeviceList(ArrayList<ServiceDevice> bindableDeviceList) {
        this.bindableDeviceList = bindableDeviceList;
    }

    public ArrayList<ServiceDevice> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(ArrayList<ServiceDevice> deviceList) {
        this.deviceList = deviceList;
    }

    public boolean isReBindDeviceSupport() {
        return reBindDeviceSupport;
    }

    public void setReBindDeviceSupport(boolean reBindDeviceSupport) {
        this.reBindDeviceSupport = reBindDeviceSupport;
    }

    public int getAiType() {
        return aiType;
    }

    public void setAiType(int aiType) {
        this.aiType = aiType;
    }

    public int getCloudType() {
        return cloudType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getIsSubPackage() {
        return isSubPackage;
    }

    public void setIsSubPackage(int isSubPackage) {
        this.isSubPackage = isSubPackage;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public int getMealQuantity() {
        return mealQuantity;
    }

    public void setMealQuantity(int mealQuantity) {
        this.mealQuantity = mealQuantity;
    }

    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public String getTrafficPackage() {
        return trafficPackage;
    }

    public void setTrafficPackage(String trafficPackage) {
        this.trafficPackage = trafficPackage;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public int getTrialDays() {
        return trialDays;
    }

    public void setTrialDays(int trialDays) {
        this.trialDays = trialDays;
    }

    public int getSupportCancelSub() {
        return supportCancelSub;
    }

    public void setSupportCancelSub(int supportCancelSub) {
        this.supportCancelSub = supportCancelSub;
    }

    public String getSubID() {
        return subID;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    public String getBelongType() {
        return belongType;
    }

    public void setBelongType(String belongType) {
        this.belongType = belongType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public RefundInfo getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundInfo refundInfo) {
        this.refundInfo = refundInfo;
    }
}
