/*
 * Captures everything needed to create an order again. When a Long value arrives, it forwards that
 * value with the captured state to the service's order-creation retry.
 */
package com.fenrofen.google.pay;

import com.fenrofen.sdk.bean.ServicePackageBean;

import java.util.List;

import app.callback7.ModeInfo;

import app.util.function.ValueConsumer;

public final class PurchaseResultConsumer implements ValueConsumer {
    public final GooglePayServiceImpl service;
    public final int requestCode;
    public final ModeInfo purchase;
    public final List productList;
    public final String orderNum;
    public final String productId;
    public final ServicePackageBean servicePackage;
    public final boolean subscription;
    public final int sequence;
    public final String orderToken;
    public final String purchaseToken;

    /**
     * Arguments map as i to requestCode, i2 to sequence, str to orderNum, str2 to productId, str3
     * to orderToken and str4 to purchaseToken; unlike in PayOrderCallback, str3 here is not a
     * payload.
     */
    public PurchaseResultConsumer(int i, int i2, GooglePayServiceImpl service, ServicePackageBean bean, String str, String str2, String str3, String str4, List list, ModeInfo purchase, boolean z) {
        this.service = service;
        this.requestCode = i;
        this.purchase = purchase;
        this.productList = list;
        this.orderNum = str;
        this.productId = str2;
        this.servicePackage = bean;
        this.subscription = z;
        this.sequence = i2;
        this.orderToken = str3;
        this.purchaseToken = str4;
    }

    @Override
    public final void accept(Object obj) {
        // The incoming value must be a Long, and it is passed as the last argument.
        GooglePayServiceImpl.createOrderRetry(this.service, this.requestCode, this.purchase, this.productList, this.orderNum, this.productId, this.servicePackage, this.subscription, this.sequence, this.orderToken, this.purchaseToken, (Long) obj);
    }
}
