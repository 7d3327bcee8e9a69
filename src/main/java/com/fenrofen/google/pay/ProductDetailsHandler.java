/*
 * Serves two Play Billing callbacks through one loosely typed holder. One is a product-details
 * response, which launches a purchase, runs an update, or caches the currency symbol and price.
 * The other is a purchase confirmation result for subscriptions and non-consumables. The untyped
 * owner and target fields are cast according to which callback runs, so whoever builds the handler
 * must fill them to match. Both paths act through static helpers on the service; failures either
 * notify the launch callback, or retry and then store the purchase as unconfirmed.
 */
package com.fenrofen.google.pay;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.Iterator;

import app.cache2.EventReporter;

import app.device.FileLogger;

import app.callback7.ModeInfo;

public final class ProductDetailsHandler implements ProductDetailsResponseListener {
    /**
     * Cast to GooglePayServiceImpl in both callbacks, and to a Feature array in withFeatures.
     */
    public Object owner;

    /**
     * Holds an Activity when product details arrive and a ModeInfo when a purchase result arrives;
     * the cast throws ClassCastException if it holds the other type.
     */
    public Object target;

    /**
     * Passed to launch billing as the subscription flag; in a purchase result, true suppresses
     * every callback notification.
     */
    public boolean subscribed;

    /**
     * Chooses the product-details branch (1 purchase, 2 update, anything else price caching) and,
     * in a purchase result, is also the mode handed to retries.
     */
    public int mode;


    /**
     * Starts with subscribed true and mode 0, so a handler left unchanged only caches the price
     * when details arrive.
     */
    public static ProductDetailsHandler create() {
        ProductDetailsHandler handler = new ProductDetailsHandler();
        handler.subscribed = true;
        handler.mode = 0;
        return handler;
    }


    /**
     * Requires target to be set. The new handler takes this one as owner and this owner's Feature
     * array as target, and stays subscribed only when that array is non-null; for example, a null
     * owner gives subscribed false.
     */
    public ProductDetailsHandler withFeatures() {
        Preconditions.checkArgument(this.target != null, "execute parameter required");
        Feature[] permissionsArray = (Feature[]) this.owner;
        ProductDetailsHandler handler = new ProductDetailsHandler();
        handler.owner = this;
        handler.target = permissionsArray;
        handler.subscribed = permissionsArray != null && this.subscribed;
        handler.mode = this.mode;
        return handler;
    }


    @Override
    public void onProductDetailsResponse(BillingResult result, List arrayList) {
        Activity ac = (Activity) this.target;
        GooglePayServiceImpl service = (GooglePayServiceImpl) this.owner;
        FileLogger.logWarn(GooglePayServiceImpl.class.getSimpleName(), "--->GooglePay--查询产品详情: code: " + result.getResponseCode() + "; size: " + arrayList.size());
        // A response code of 0 with at least one product means success; anything else goes to the query-failed callback.
        if (result.getResponseCode() == 0 && !arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                FileLogger.logWarn(GooglePayServiceImpl.class.getSimpleName(), "--->GooglePay--查询产品详情: " + ((ProductDetails) it.next()).toString());
            }
            // mode 1 launches the purchase, mode 2 the update; otherwise only the price is cached
            if (this.mode == 1) {
                // Only the first product in the list is used; any further products are logged
                // above but ignored.
                GooglePayServiceImpl.callLaunchBilling(service, ac, (ProductDetails) arrayList.get(0), this.subscribed);
            } else if (this.mode == 2) {
                GooglePayServiceImpl.callUpdate(service, ac, (ProductDetails) arrayList.get(0));
            } else {
                // The symbol comes from the first product's formatted price, and the price from
                // its real price computed with the service's coupon sign.
                GooglePayServiceImpl.setCurrencySymbol(service, GooglePayServiceImpl.symbolOf(service, GooglePayServiceImpl.formattedPriceOf(service, (ProductDetails) arrayList.get(0))));
                GooglePayServiceImpl.setCurrencyPrice(service, GooglePayServiceImpl.realPriceOf(service, (ProductDetails) arrayList.get(0), GooglePayServiceImpl.getCouponSign(service)).toString());
                FileLogger.logWithLevel(4, GooglePayServiceImpl.class.getSimpleName(), "--->GooglePay--currencySymbol:", GooglePayServiceImpl.getCurrencySymbol(service));
            }
        } else {
            FileLogger.logWarn(GooglePayServiceImpl.class.getSimpleName(), "--->GooglePay--查询产品详情: " + result);
            if (GooglePayServiceImpl.getLaunchBillingCallback(service) != null) {
                GooglePayServiceImpl.getLaunchBillingCallback(service).onComplete();
            }
        }
    }


    /**
     * Call this only on a handler whose owner is the service and whose target is the purchase's
     * ModeInfo.
     */
    public void onPurchaseResult(BillingResult result) {

        GooglePayServiceImpl service = (GooglePayServiceImpl) this.owner;
        EventReporter.reportResultReason(result.getResponseCode() + " " + this.subscribed + " " + this.mode, "google--" + ((ModeInfo) this.target).items);
        if (result.getResponseCode() == 0) {
            FileLogger.logWarn(GooglePayServiceImpl.class.getSimpleName(), "--->GooglePay--订阅和非消耗品--确认购买成功");
            if (GooglePayServiceImpl.getCallback(service) != null && !this.subscribed) {
                // Modes 1208 and 1209 come from recovery after order creation and are reported
                // through onModeError rather than onModeCleared.
                if (this.mode == 1208 || this.mode == 1209) {
                    FileLogger.logWarn(GooglePayServiceImpl.class.getSimpleName(), "--->GooglePay--订阅和非消耗品--onRecovered");
                    GooglePayServiceImpl.getCallback(service).onModeError(this.mode);
                    return;
                }
                FileLogger.logWarn(GooglePayServiceImpl.class.getSimpleName(), "--->GooglePay--订阅和非消耗品--onPaySuccess");
                GooglePayServiceImpl.getCallback(service).onModeCleared();
                return;
            } else {
                return;
            }
        }
        FileLogger.logWarn(GooglePayServiceImpl.class.getSimpleName(), "--->GooglePay--订阅和非消耗品--确认购买失败");
        // Failed confirmation retries while the budget lasts; after that the purchase is kept as
        // unconfirmed and non-subscriptions get onModeProgress with 2.
        if (GooglePayServiceImpl.getRetryHandlePurchaseMax(service) > 0) {
            GooglePayServiceImpl.callRetryHandlePurchase(service, (ModeInfo) this.target, this.subscribed, this.mode);
            return;
        }
        GooglePayServiceImpl.setUnConfirmedPurchase(service, (ModeInfo) this.target);
        if (GooglePayServiceImpl.getCallback(service) == null || this.subscribed) {
            return;
        }
        GooglePayServiceImpl.getCallback(service).onModeProgress(2);
    }
}
