/*
 * Handles the result of consuming a one-time purchase. It reports the response code, and on
 * success tells the service's callback the purchase is cleared. On failure it either hands the
 * purchase back to the service for another attempt or stores it as unconfirmed. All state lives on
 * the shared service, whose tag flag gates the whole handler.
 */
package com.fenrofen.google.pay;

import com.android.billingclient.api.BillingResult;

import app.callback7.ModeInfo;

import app.cache2.EventReporter;

import app.device.FileLogger;

import com.tencent.mm.opensdk.channel.OooO00o_2;

public final class OneTimePurchaseListener {
    public final GooglePayServiceImpl service;
    public final boolean tag;
    public final ModeInfo purchase;

    public OneTimePurchaseListener(GooglePayServiceImpl service, boolean z, ModeInfo purchase) {
        this.service = service;
        this.tag = z;
        this.purchase = purchase;
    }

    public final void onConsumeResult(BillingResult result) {
        // The service flag is cleared before any work, so a repeated result for the same consume
        // is ignored until the service sets the flag again.
        if (this.service.tag) {
            this.service.tag = false;
            EventReporter.reportResultReason(result.getResponseCode() + "--" + this.tag, "google--" + this.purchase.items);
            OooO00o_2.OooOo0o(new StringBuilder("--->GooglePay--一次性消耗品--确认购买回调"), GooglePayServiceImpl.class.getSimpleName(), result.getResponseCode());
            // 0 is the Play Billing OK code; any other code takes the failure path, whatever its
            // cause.
            if (result.getResponseCode() == 0) {
                FileLogger.logWarn(GooglePayServiceImpl.class.getSimpleName(), "--->GooglePay--一次性消耗品--确认购买成功");
                if (GooglePayServiceImpl.getCallback(this.service) != null) {
                    GooglePayServiceImpl.getCallback(this.service).onModeCleared();
                    return;
                }
                return;
            }
            FileLogger.logWarn(GooglePayServiceImpl.class.getSimpleName(), "--->GooglePay--一次性消耗品--确认购买失败");
            // Retries reuse code 1001; once retries run out the purchase is kept as unconfirmed
            // and the callback gets onModeProgress with 1, whereas non-consumables use 2.
            if (GooglePayServiceImpl.getRetryHandlePurchaseMax(this.service) > 0) {
                GooglePayServiceImpl.callRetryHandlePurchase(this.service, this.purchase, this.tag, 1001);
                return;
            }
            GooglePayServiceImpl.setUnConfirmedPurchase(this.service, this.purchase);
            if (GooglePayServiceImpl.getCallback(this.service) != null) {
                GooglePayServiceImpl.getCallback(this.service).onModeProgress(1);
            }
        }
    }
}
