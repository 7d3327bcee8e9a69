/*
 * Carries the discount and coupon values for a package: coupon code, discount amount, activity and
 * sale ids, free meal type and quantity, and a coupon offer id, nonce, timestamp, key id and
 * signature. Every value, numbers included, is kept as a String, so callers must parse
 * discountMoney, freeMealQuantity or couponTimestamp themselves.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class PackageActivityBean implements Serializable {
    private String discount;//优惠券码
    /**
     * Because this is a String, a value such as "12.50" reaches callers as text, and converting it
     * can throw NumberFormatException on empty or malformed input.
     */
    private    String  discountMoney;// 折扣金额
    private    String  activityId;// 活动id
    private    String saleId;
    private    String freeMealType;// 赠送套餐类型
    private    String freeMealQuantity;// 赠送套餐数量
    private    String couponOfferId;//优惠码id
    private    String couponNonce;//优惠码随机数
    private    String couponTimestamp;//优惠码时间戳
    /**
     * The coupon fields from couponOfferId through couponSign are set one at a time; nothing
     * checks that they belong together.
     */
    private    String couponAppleKid;
    private    String couponSign;//优惠码签名

    public String getActivityId() {
        return activityId;
    }

    public String getCouponAppleKid() {
        return couponAppleKid;
    }

    public String getCouponNonce() {
        return couponNonce;
    }

    public String getCouponOfferId() {
        return couponOfferId;
    }

    public String getCouponSign() {
        return couponSign;
    }

    public String getCouponTimestamp() {
        return couponTimestamp;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getFreeMealQuantity() {
        return freeMealQuantity;
    }

    public String getFreeMealType() {
        return freeMealType;
    }

    public String getSaleId() {
        return saleId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCouponAppleKid(String couponAppleKid) {
        this.couponAppleKid = couponAppleKid;
    }

    public void setCouponNonce(String couponNonce) {
        this.couponNonce = couponNonce;
    }

    public void setCouponOfferId(String couponOfferId) {
        this.couponOfferId = couponOfferId;
    }

    public void setCouponSign(String couponSign) {
        this.couponSign = couponSign;
    }

    public void setCouponTimestamp(String couponTimestamp) {
        this.couponTimestamp = couponTimestamp;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setFreeMealQuantity(String freeMealQuantity) {
        this.freeMealQuantity = freeMealQuantity;
    }

    public void setFreeMealType(String freeMealType) {
        this.freeMealType = freeMealType;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }
}
