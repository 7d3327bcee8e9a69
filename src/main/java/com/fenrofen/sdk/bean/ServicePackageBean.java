/*
 * Describes one purchasable service package as plain fields with a getter and a setter each, plus
 * a natural order used to sort packages. Prices are BigDecimal, so amounts compare exactly. The AI
 * capability codes and the activity entries are lists, and the getters return them without
 * copying. compareTo orders first by storage time and then by price, so sorting puts shorter
 * storage first and, within equal storage, cheaper packages ahead, with a missing price first.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One cloud service package (plan) offered for a device: its ids, meal type and quantity (e.g. "M"
 * x 1), storage type and time, price (money, with the discounted price and the currency), the
 * number of devices it binds, how it is paid and whether it is a subscription, and the sale and
 * discount data that the plan screens show.
 */
public class ServicePackageBean implements Serializable, Comparable<ServicePackageBean> {
    /**
     * Pinned so that serialized packages stay readable across compatible changes to this class.
     */
    private static final long serialVersionUID = 1L;

    private String mealType;
    private boolean subscribe;
    private String id;
    /**
     * The first sort key in compareTo. It defaults to 0, so a package with no storage time set
     * sorts before every package with a positive one.
     */
    private int storageTime;
    private int bindDeviceNum;
    private String productId;
    private int storageType;
    /**
     * BigDecimal keeps decimal prices exact, so 9.99 stays 9.99 instead of becoming a binary
     * approximation, and compareTo compares these exact values.
     */
    private BigDecimal money;
    private String currencySymbol;
    /**
     * Null until set. compareTo ignores it, so sorting uses the regular price even for a
     * discounted package.
     */
    private BigDecimal discountMoney;
    private int mealQuantity;
    private int payType;
    /**
     * This flag and discountSale below are independent booleans, both false until set, and nothing
     * here keeps them consistent with each other.
     */
    private boolean discountSaleNew;
    private int aiType;
    /**
     * Not read by compareTo, so changing it never moves a package in a sorted list.
     */
    private boolean check;
    /**
     * Kept beside productId, with no link between the two enforced here.
     */
    private String discountProductId;
    /**
     * Stored next to currencySymbol. The class neither derives one from the other nor checks that
     * they match.
     */
    private String currencyCode;
    private String packageName;
    private String originalPackageId;
    private String groupFlag;
    private String freeMealType;
    private String belongType;
    private int cloudType;
    private int subState;
    private String clientId;
    private String saleId;
    private boolean discountSale;
    private int packageType;
    /**
     * aiType is an int code and packageAiType a String, and neither is derived from the other
     * here.
     */
    private String packageAiType;
    /**
     * These are 0 until set, and the class neither compares nor validates them.
     */
    private long startTime;
    private long endTime;
    private String freeMealQuantity;
    /**
     * This value and discount below are kept as text, unlike the BigDecimal prices, so they must
     * be parsed before they can be compared with money.
     */
    private String moneyThreshold;
    private String discount;
    private String level;
    /**
     * Separate from storageTime and not used in sorting.
     */
    private int serverTime;
    private int packageProperty;
    private int useState;
    /**
     * A String kept apart from aiCapabilityList below; the class does not parse one into the
     * other.
     */
    private String aiCapabilityConfig;
    private String hintType;
    private int flashOffer;
    private String couponSign;
    /**
     * Separate from mealQuantity, and nothing here keeps the two in step.
     */
    private int quantity;
    private int unlimited;
    private String trafficPackage;
    private long trialTime;
    private String promotionId;
    private long serverEndTime;
    private String saleCouponId;
    /**
     * False until set. A free package can still carry a non-null money value, because nothing
     * links the two fields.
     */
    private boolean freePackage;
    private long orderEndTime;
    /**
     * This getter, like the one for packageActivityList, returns the stored list itself, so
     * changes a caller makes go straight into the package. Both lists are null until set.
     */
    private List<Integer> aiCapabilityList;
    private List<PackageActivityBean> packageActivityList;

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public BigDecimal getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(BigDecimal discountMoney) {
        this.discountMoney = discountMoney;
    }

    public int getMealQuantity() {
        return mealQuantity;
    }

    public void setMealQuantity(int mealQuantity) {
        this.mealQuantity = mealQuantity;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isDiscountSaleNew() {
        return discountSaleNew;
    }

    public void setDiscountSaleNew(boolean discountSaleNew) {
        this.discountSaleNew = discountSaleNew;
    }

    public int getAiType() {
        return aiType;
    }

    public void setAiType(int aiType) {
        this.aiType = aiType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getDiscountProductId() {
        return discountProductId;
    }

    public void setDiscountProductId(String discountProductId) {
        this.discountProductId = discountProductId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getOriginalPackageId() {
        return originalPackageId;
    }

    public void setOriginalPackageId(String originalPackageId) {
        this.originalPackageId = originalPackageId;
    }

    public String getGroupFlag() {
        return groupFlag;
    }

    public void setGroupFlag(String groupFlag) {
        this.groupFlag = groupFlag;
    }

    public String getFreeMealType() {
        return freeMealType;
    }

    public void setFreeMealType(String freeMealType) {
        this.freeMealType = freeMealType;
    }

    public String getBelongType() {
        return belongType;
    }

    public void setBelongType(String belongType) {
        this.belongType = belongType;
    }

    public int getCloudType() {
        return cloudType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public int getSubState() {
        return subState;
    }

    public void setSubState(int subState) {
        this.subState = subState;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public boolean isDiscountSale() {
        return discountSale;
    }

    public void setDiscountSale(boolean discountSale) {
        this.discountSale = discountSale;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getPackageAiType() {
        return packageAiType;
    }

    public void setPackageAiType(String packageAiType) {
        this.packageAiType = packageAiType;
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

    public String getFreeMealQuantity() {
        return freeMealQuantity;
    }

    public void setFreeMealQuantity(String freeMealQuantity) {
        this.freeMealQuantity = freeMealQuantity;
    }

    public String getMoneyThreshold() {
        return moneyThreshold;
    }

    public void setMoneyThreshold(String moneyThreshold) {
        this.moneyThreshold = moneyThreshold;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getServerTime() {
        return serverTime;
    }

    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }

    public int getPackageProperty() {
        return packageProperty;
    }

    public void setPackageProperty(int packageProperty) {
        this.packageProperty = packageProperty;
    }

    public int getUseState() {
        return useState;
    }

    public void setUseState(int useState) {
        this.useState = useState;
    }

    public String getAiCapabilityConfig() {
        return aiCapabilityConfig;
    }

    public void setAiCapabilityConfig(String aiCapabilityConfig) {
        this.aiCapabilityConfig = aiCapabilityConfig;
    }

    public String getHintType() {
        return hintType;
    }

    public void setHintType(String hintType) {
        this.hintType = hintType;
    }

    public int getFlashOffer() {
        return flashOffer;
    }

    public void setFlashOffer(int flashOffer) {
        this.flashOffer = flashOffer;
    }

    public String getCouponSign() {
        return couponSign;
    }

    public void setCouponSign(String couponSign) {
        this.couponSign = couponSign;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getUnlimited() {
        return unlimited;
    }

    public void setUnlimited(int unlimited) {
        this.unlimited = unlimited;
    }

    public String getTrafficPackage() {
        return trafficPackage;
    }

    public void setTrafficPackage(String trafficPackage) {
        this.trafficPackage = trafficPackage;
    }

    public long getTrialTime() {
        return trialTime;
    }

    public void setTrialTime(long trialTime) {
        this.trialTime = trialTime;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public long getServerEndTime() {
        return serverEndTime;
    }

    public void setServerEndTime(long serverEndTime) {
        this.serverEndTime = serverEndTime;
    }

    public String getSaleCouponId() {
        return saleCouponId;
    }

    public void setSaleCouponId(String saleCouponId) {
        this.saleCouponId = saleCouponId;
    }

    public boolean isFreePackage() {
        return freePackage;
    }

    public void setFreePackage(boolean freePackage) {
        this.freePackage = freePackage;
    }

    public long getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(long orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public List<Integer> getAiCapabilityList() {
        return aiCapabilityList;
    }

    public void setAiCapabilityList(List<Integer> aiCapabilityList) {
        this.aiCapabilityList = aiCapabilityList;
    }

    public List<PackageActivityBean> getPackageActivityList() {
        return packageActivityList;
    }

    public void setPackageActivityList(List<PackageActivityBean> packageActivityList) {
        this.packageActivityList = packageActivityList;
    }

    /**
     * The plan screens sort one meal type's packages of one storage kind: by the days of
     * recording kept, then by price (a missing price first).
     */
    @Override
    public int compareTo(ServicePackageBean other) {
        // Integer.compare is used instead of subtraction, so very large or negative storage times
        // cannot overflow into the wrong sign. For example, 7 against 30 gives a negative result,
        // so the 7-day package sorts first.
        int byDays = Integer.compare(storageTime, other.storageTime);
        if (byDays != 0) {
            return byDays;
        }
        // Nulls are handled before BigDecimal.compareTo is called, because that call throws when
        // either side is null.
        if (money == null || other.money == null) {
            // Both null give 0, only this price null gives -1, and only the other price null gives
            // 1. For example, two 30-day packages where this one has no price and the other costs
            // 4.99 return -1, so the unpriced one sorts first. Swapped, they return 1, which keeps
            // the order antisymmetric.
            return money == null ? (other.money == null ? 0 : -1) : 1;
        }
        // BigDecimal.compareTo ignores scale, so 9.9 and 9.90 compare as 0, unlike equals.
        // Packages tied on both keys return 0, and a stable sort such as List.sort keeps those
        // packages in their input order.
        return money.compareTo(other.money);
    }
}
