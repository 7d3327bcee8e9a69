/*
 * Receives the outcome of creating a server order for a Google Play purchase. Success stores the
 * order number on the shared service and moves on to purchase handling with mode 1001. Failure is
 * sorted by code into handling anyway, reporting straight to the callback, retrying the order
 * while the retry budget lasts, or storing the purchase as uncreated. Both outcomes end with a
 * pay-type report built from the captured fields.
 */
package com.fenrofen.google.pay;

import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;

import java.util.List;

import app.callback7.ModeInfo;

import app.cache2.EventReporter;

import app.util.CommonUtils2;

import app.callback.device.OrderCallback;

public final class PayOrderCallback implements OrderCallback {
    public final GooglePayServiceImpl service;
    public final ModeInfo purchase;
    public final boolean subscription;
    public final ServicePackageBean servicePackage;
    public final String orderNum;
    public final int requestCode;
    public final List productList;
    public final String productId;
    public final String payload;
    public final int sequence;
    public final String orderToken;

    /**
     * Arguments map as i to requestCode, i3 to sequence, str to orderNum, str2 to productId, str3
     * to payload and str4 to orderToken, and all of them are handed on unchanged to a retry.
     */
    public PayOrderCallback(int i, int i3, GooglePayServiceImpl googlePayServiceImpl, ServicePackageBean servicePackageBean, String str, String str2, String str3, String str4, List list, ModeInfo modeInfo, boolean z) {
        this.service = googlePayServiceImpl;
        this.purchase = modeInfo;
        this.subscription = z;
        this.servicePackage = servicePackageBean;
        this.orderNum = str;
        this.requestCode = i;
        this.productList = list;
        this.productId = str2;
        this.payload = str3;
        this.sequence = i3;
        this.orderToken = str4;
    }

    @Override
    public void onOrder(OrderInfo orderInfo) {
        this.service.currencyOrderNum = orderInfo.getOrderNum();
        this.service.handlePurchase(this.purchase, this.subscription, 1001);
        // The report detail joins fields with "--". For example, product p1, symbol $, orderNum 42
        // and requestCode 7 give "p1--$42--7--...", with the symbol running straight into the
        // order number.
        EventReporter.reportPayType(3, this.service.getPayProductId(this.servicePackage) + "--" + GooglePayServiceImpl.getCurrencySymbol(this.service) + this.orderNum + "--" + this.requestCode + "--" + this.purchase.modeType + "--" + this.purchase.name + "--" + this.purchase.location, 1001, this.productList.toString());
    }

    @Override
    public void onFailure(int code, String error) {
        CommonUtils2.logCrashlyticsEvent("createGooglePayOrder", code + "; " + error);
        String listToJsonString = CommonUtils2.toJsonArrayString(this.productList);
        // This reads getMealType, so servicePackage must not be null on the failure path.
        EventReporter.reportOrderActivity(listToJsonString, this.service.getPayProductId(this.servicePackage), this.servicePackage.getMealType(), 3, this.service.display, this.service.operationId, this.productId, code);
        // 1208 and 1209 still proceed to purchase handling, passing the failure code itself as the
        // mode instead of 1001.
        if (code == 1208 || code == 1209) {
            this.service.handlePurchase(this.purchase, this.subscription, code);
        } else if (code == 1203 || code == 1205 || code == 1243 || code == 1211) {
            if (GooglePayServiceImpl.getCallback(this.service) != null) {
                GooglePayServiceImpl.getCallback(this.service).onModeResult(code, error);
            }
        } else if (GooglePayServiceImpl.getRetryCreateOrderMax(this.service) > 0) {
            GooglePayServiceImpl.callRetryCreateOrder(this.requestCode, this.sequence, this.service, this.servicePackage, this.payload, this.orderNum, this.productId, this.orderToken, this.productList, this.purchase, this.subscription);
        } else {
            GooglePayServiceImpl.setUnCreatePurchase(this.service, this.purchase);
            if (GooglePayServiceImpl.getCallback(this.service) != null) {
                GooglePayServiceImpl.getCallback(this.service).onModeResult(code, error);
            }
        }
        // This runs after every branch, so failures are reported with their own code, where
        // success reports 1001.
        EventReporter.reportPayType(3, this.service.getPayProductId(this.servicePackage) + "--" + GooglePayServiceImpl.getCurrencySymbol(this.service) + this.orderNum + "--" + this.requestCode + "--" + this.purchase.modeType + "--" + this.purchase.name + "--" + this.purchase.location, code, this.productList.toString());
    }
}
