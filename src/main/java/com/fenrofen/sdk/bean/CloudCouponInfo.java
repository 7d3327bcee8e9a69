/*
 * Pairs a coupon string with the product identifier it applies to; both are plain properties read
 * and written directly, and stay null until set.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A cloud storage coupon for a product.
 */
public class CloudCouponInfo implements Serializable {
    private String coupon;
    private String productId;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
