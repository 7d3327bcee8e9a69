/*
 * Describes one discount coupon: its id, sale and sale-coupon ids, user id, numeric used and
 * status codes, class id, discount, numeric source code, source app and package type. Each field
 * has a plain getter and setter with no checks. Getters come first and setters after, each group
 * in alphabetical order.
 */
package com.fenrofen.sdk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DiscountsCoupon implements Serializable {
    /**
     * id and saleCouponId carry the same label but are separate fields; neither is filled from the
     * other.
     */
    private String id;//优惠券id
    private String saleId;
    private String saleCouponId;//优惠券id
    private String userID;//用户id
    /**
     * An int, not a boolean, so it holds whatever code is set and defaults to 0.
     */
    private int used;//是否使用了优惠券
    private int status;//优惠券状态
    private String saleCouponClassId;//优惠券类型id
    /**
     * Text, so arithmetic on it needs parsing; Double.parseDouble throws NumberFormatException on
     * non-numeric text and NullPointerException if it was never set.
     */
    private String discount;//优惠券折扣比例
    private int gain;//优惠券来源
    private String sourceApp;
    private String mealType;//套餐类型


    public String getDiscount() {
        return discount;
    }

    public int getGain() {
        return gain;
    }

    public String getId() {
        return id;
    }

    public String getMealType() {
        return mealType;
    }

    public String getSaleCouponClassId() {
        return saleCouponClassId;
    }

    public String getSaleCouponId() {
        return saleCouponId;
    }

    public String getSaleId() {
        return saleId;
    }

    public String getSourceApp() {
        return sourceApp;
    }

    public int getStatus() {
        return status;
    }

    public int getUsed() {
        return used;
    }

    public String getUserID() {
        return userID;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public void setSaleCouponClassId(String saleCouponClassId) {
        this.saleCouponClassId = saleCouponClassId;
    }

    public void setSaleCouponId(String saleCouponId) {
        this.saleCouponId = saleCouponId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public void setSourceApp(String sourceApp) {
        this.sourceApp = sourceApp;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
