package com.fenrofen.google.pay;

import billingbridge.ProductDetailsQuery;
import app.dispatch.ActionDispatcher;
import ui.overlay.DelegatingHandler;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.OooOOO0_2;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.o00O0O_2;
import com.android.billingclient.api.o00oO0o_2;
import com.android.billingclient.api.o0Oo0oo_2;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.oo000o_2;
import com.google.common.util.concurrent.o0000O0_2;
import com.fenrofen.base.entity.app_bean.TrafficPacketBean;
import com.fenrofen.base.google.IGooglePayService;
import com.fenrofen.sdk.bean.ServicePackageBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import purchasehistory.HistoryResponseHandler;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

import app.callback7.ModeCallback;
import googlepay.GooglePurchase;
import app.callback7.CompletionCallback;
import app.callback7.Marker;
import app.callback7.ListCallback;
import app.callback7.ActionCallback;

import statistics.StatsEvent;
import statistics.StatsReporter;
import app.cache2.EventReporter;

import payutils.ConsumeTimeout;
import app.util.CommonUtils2;

import app.callback11.DeviceManager2;
import app.callback11.UserRequestManager;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import purchasequery.PurchasesQueryAdapter;

import paylog.PayLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.text2.MiscUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import app.util.function.ValueConsumer;
import app.device.wrapper.TaggedHolder;

import io.reactivex.internal.functions.Functions;

import operators.CallableSource;
import operators.PeekObserver;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;

import productquery.ProductQueryBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Service exposed through ARouter at this path. It wraps one billing client per instance and keeps
 * per-purchase state in fields, such as couponSign, productId, currencyPrice and the retry
 * counters. Calls that overlap share and overwrite that state.
 */
@Route(path = "/module_google_pay/google/service")
public class GooglePayServiceImpl implements IGooglePayService {

    private static final String TAG = "GooglePayServiceImpl";

    public boolean isConnected = false;

    public boolean queryPurchasesAsyncTag = false;
    boolean tag = false;
    private String currencySymbol = "$";
    private String currencyCode = "USD";
    private String currencyPrice = "0";
    public String currencyOrderNum = "";
    public String display = "";
    public String operationId = "";

    private BillingClient billingClient;
    private ModeCallback callback;
    private CompletionCallback launchBillingCallback;//谷歌支付回调监听器

    private final Map<String, String> priceMap = new HashMap<>();
    private final Map<String, String> activitypriceMap = new HashMap<>();
    //productId
    private String productId;

    //谷歌支付回调
    private final com.android.billingclient.api.PurchasesUpdatedListener purchasesUpdatedListener = new ActionDispatcher(this,8);

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String packageId;

    private int retryHandlePurchaseMax = 3;
    private int retryCreateOrderMax = 3;

    private String couponSign;
    private ActionCallback queryPurchasesCallback;

    private GooglePurchase unConfirmedPurchase;
    private GooglePurchase unCreatePurchase;

    private Disposable queryProductListDisposable;

    public String old_purchase_token = "";

    /**
     * The static accessors below let helper classes in other files (listeners, observers, retry
     * actions) reach private members. Keep their signatures in step with the private methods they
     * forward to.
     */
    public static CompletionCallback getLaunchBillingCallback(GooglePayServiceImpl impl) {
        return impl.launchBillingCallback;
    }

    /**
     * Goes through sneakyThrow so that the checked Exception declared by handlePurchaseAfterRetry
     * can escape from a functional callback without being wrapped.
     */
    public static void handlePurchaseRetry(GooglePayServiceImpl impl, GooglePurchase purchase, boolean isRetry, int showType, Long tick) {
        try {
            impl.handlePurchaseAfterRetry(purchase, isRetry, showType, tick);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void decrementRetryCreateOrder(GooglePayServiceImpl impl, Long tick) {
        try {
            impl.decrementRetryCreateOrderMax(tick);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void decrementRetryHandlePurchase(GooglePayServiceImpl impl, Long tick) {
        try {
            impl.decrementRetryHandlePurchaseMax(tick);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void createOrderRetry(GooglePayServiceImpl impl, int isPaySuccess, GooglePurchase purchase, List devIdLis, String currencyOrderNum, String price,
            ServicePackageBean productDetails, boolean isRetry, int isAutoRenew, String type, String content, Long tick) {
        try {
            impl.createOrderAfterRetry(isPaySuccess, purchase, devIdLis, currencyOrderNum, price, productDetails, isRetry, isAutoRenew, type, content, tick);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static ModeCallback getCallback(GooglePayServiceImpl impl) {
        return impl.callback;
    }

    public static BillingClient getBillingClient(GooglePayServiceImpl impl) {
        return impl.billingClient;
    }

    public static String getCouponSign(GooglePayServiceImpl impl) {
        return impl.couponSign;
    }

    public static String getCurrencySymbol(GooglePayServiceImpl impl) {
        return impl.currencySymbol;
    }

    public static ActionCallback getQueryPurchasesCallback(GooglePayServiceImpl impl) {
        return impl.queryPurchasesCallback;
    }

    public static int getRetryCreateOrderMax(GooglePayServiceImpl impl) {
        return impl.retryCreateOrderMax;
    }

    public static int getRetryHandlePurchaseMax(GooglePayServiceImpl impl) {
        return impl.retryHandlePurchaseMax;
    }

    public static void setCurrencySymbol(GooglePayServiceImpl impl, String currencySymbol) {
        impl.currencySymbol = currencySymbol;
    }

    public static void setCurrencyPrice(GooglePayServiceImpl impl, String currencyPrice) {
        impl.currencyPrice = currencyPrice;
    }

    public static void setUnConfirmedPurchase(GooglePayServiceImpl impl, GooglePurchase unConfirmedPurchase) {
        impl.unConfirmedPurchase = unConfirmedPurchase;
    }

    public static void setUnCreatePurchase(GooglePayServiceImpl impl, GooglePurchase unCreatePurchase) {
        impl.unCreatePurchase = unCreatePurchase;
    }

    public static String priceCurrencyCodeOf(GooglePayServiceImpl impl, ProductDetails skuDetail) {
        return impl.getPriceCurrencyCode(skuDetail);
    }

    public static String formattedPriceOf(GooglePayServiceImpl impl, ProductDetails skuDetail) {
        return impl.getFormattedPrice(skuDetail);
    }

    public static BigDecimal realPriceOf(GooglePayServiceImpl impl, ProductDetails skuDetail, String offerId) {
        return impl.getRealPrice(skuDetail, offerId);
    }

    public static void callRetryHandlePurchase(GooglePayServiceImpl impl, GooglePurchase purchase, boolean isRetry, int showType) {
        impl.retryHandlePurchase(purchase, isRetry, showType);
    }

    public static void callLaunchBilling(GooglePayServiceImpl impl, Activity activity, ProductDetails skuDetail, boolean isSubscription) {
        impl.launchBilling(activity, skuDetail, isSubscription);
    }

    public static String symbolOf(GooglePayServiceImpl impl, String formattedPrice) {
        return impl.getSymbol(formattedPrice);
    }

    public static void callRecordAction(GooglePayServiceImpl impl, BillingResult billingResult, ArrayList skuDetailsList) {
        impl.recordAction(billingResult, skuDetailsList);
    }

    public static void callRetryCreateOrder(int isPaySuccess, int isAutoRenew, GooglePayServiceImpl impl, ServicePackageBean productDetails, String currencyOrderNum, String price,
            String type, String content, List devIdLis, GooglePurchase purchase, boolean isRetry) {
        impl.retryCreateOrder(isPaySuccess, purchase, devIdLis, currencyOrderNum, price, productDetails, isRetry, isAutoRenew, type, content);
    }

    public static void callUpdate(GooglePayServiceImpl impl, Activity activity, ProductDetails skuDetail) {
        impl.update(activity, skuDetail);
    }

    public static GooglePurchase convertPurchase(GooglePayServiceImpl impl, Purchase purchase) {
        return impl.toGooglePurchase(purchase);
    }

    @Override
    public void init(Context context) {

    }

    /**
     * Stores the callback only when it is non-null, so passing null keeps the earlier one. When
     * already connected it returns before any client is built, so a second call neither reconnects
     * nor notifies the setup listener.
     */
    @Override
    public void startConnection(Context context, ModeCallback googlePayCallback) {
        PayLog.print(TAG,"--->GooglePay--开始连接");
        //谷歌支付回调
        if (googlePayCallback != null) {
            this.callback = googlePayCallback;
        }
        if (isConnected) {
            return;
        }
        com.android.billingclient.api.PurchasesUpdatedListener purchasesUpdatedListener = this.purchasesUpdatedListener;
        //创建BillingClient
        pendingparams.PendingParams pendingParams = new pendingparams.PendingParams(2);
        // A null context or listener fails fast with IllegalArgumentException before the client
        // object is used.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (purchasesUpdatedListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        com.android.billingclient.api.OooO0OO_2 billingClientImpl = new com.android.billingclient.api.OooO0OO_2(pendingParams, context, purchasesUpdatedListener);
        this.billingClient = billingClientImpl;
        //连接billingClient
        DelegatingHandler billingClientStateListener = new DelegatingHandler(this, 8);
        // Every branch below ends by calling onBillingSetupFinished, so the setup listener always
        // hears exactly once from this call. The one exception is a successful bind, where the
        // service connection object set on the client reports later.
        if (billingClientImpl.OooO00o()) {
            com.google.android.gms.internal.play_billing.zzb.zzn("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingClientImpl.OooO(com.android.billingclient.api.o0ooOOo_2.OooO0OO(6));
            billingClientStateListener.onBillingSetupFinished(o0Oo0oo_2.OooO);
            return;
        }
        // Client state 1 means a connection is already in progress and 3 means it was closed. A
        // closed client cannot be reused; only a fresh startConnection on a new client can
        // recover.
        if (billingClientImpl.OooO00o == 1) {
            com.google.android.gms.internal.play_billing.zzb.zzo("BillingClient", "Client is already in the process of connecting to billing service.");
            BillingResult result = o0Oo0oo_2.OooO0Oo;
            billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(37, 6, result));
            billingClientStateListener.onBillingSetupFinished(result);
            return;
        }
        if (billingClientImpl.OooO00o == 3) {
            com.google.android.gms.internal.play_billing.zzb.zzo("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            BillingResult result = o0Oo0oo_2.OooOO0;
            billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(38, 6, result));
            billingClientStateListener.onBillingSetupFinished(result);
            return;
        }
        // The state is set to connecting before the bind is attempted. The failure path below
        // resets it to 0, so a later startConnection can try again.
        billingClientImpl.OooO00o = 1;
        com.google.android.gms.internal.play_billing.zzb.zzn("BillingClient", "Starting in-app billing setup.");
        billingClientImpl.OooO0oo = new o00oO0o_2(billingClientImpl, billingClientStateListener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        int i3 = 1;
        // Only a service resolved from the Play Store package is accepted. Any other package, or
        // no match at all, falls through to the "unavailable" result.
        List<ResolveInfo> queryIntentServices = billingClientImpl.OooO0o0.getPackageManager().queryIntentServices(intent, 0);
        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
            ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
            if (serviceInfo != null) {
                String str = serviceInfo.packageName;
                String str2 = serviceInfo.name;
                if ("com.android.vending".equals(str) && str2 != null) {
                    ComponentName componentName = new ComponentName(str, str2);
                    Intent intent2 = new Intent(intent);
                    intent2.setComponent(componentName);
                    intent2.putExtra("playBillingLibraryVersion", billingClientImpl.OooO0O0);
                    if (billingClientImpl.OooO0o0.bindService(intent2, billingClientImpl.OooO0oo, 1)) {
                        com.google.android.gms.internal.play_billing.zzb.zzn("BillingClient", "Service was bonded successfully.");
                        return;
                    }
                    com.google.android.gms.internal.play_billing.zzb.zzo("BillingClient", "Connection to Billing service is blocked.");
                    i3 = 39;
                } else {
                    com.google.android.gms.internal.play_billing.zzb.zzo("BillingClient", "The device doesn't have valid Play Store.");
                    i3 = 40;
                }
            }
        } else {
            i3 = 41;
        }
        // Reached when the bind is refused, the resolved package is wrong, or nothing resolved.
        // The i3 value that was set is passed along with the unavailable result.
        billingClientImpl.OooO00o = 0;
        com.google.android.gms.internal.play_billing.zzb.zzn("BillingClient", "Billing service unavailable on device.");
        BillingResult unavailableResult = o0Oo0oo_2.OooO0OO;
        billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(i3, 6, unavailableResult));
        billingClientStateListener.onBillingSetupFinished(unavailableResult);
    }

    /**
     * A direct call resets the retry budget to 3. Retries scheduled through retryHandlePurchase
     * call handlePurchaseImpl instead, so they use up the budget rather than reset it.
     */
    @Override
    public void handlePurchase(GooglePurchase purchase, boolean isRetry, int showType) {
        retryHandlePurchaseMax = 3;
        handlePurchaseImpl(purchase, isRetry, showType);
    }

    /**
     * 处理支付，需要区分订阅和购买
     *
     * @param purchase
     */
    public void handlePurchaseImpl(GooglePurchase purchase, boolean isRetry, int showType) {
        // autoRenewing is the only thing that sends a purchase to acknowledgement rather than
        // consumption.
        if (purchase.autoRenewing) {
            // 如果是订阅，需要确认
            handleSubscriptionPurchase(purchase, isRetry, showType);
        } else {
            // 如果是购买，只需要消耗
            handleOncePurchase(purchase, isRetry);
        }
    }


    @Override
    public void handleSubscriptionPurchase(GooglePurchase purchase, boolean isRetry, int showType) {
        PayLog.print(TAG,"--->GooglePay--订阅和非消耗品--开始确认:" + purchase.purchaseToken);
        // The same handler type is used for product-detail queries. Here subscribed carries isRetry,
        // mode carries showType and target carries the purchase.
        ProductDetailsHandler listener = new ProductDetailsHandler();
        listener.owner = this;
        listener.subscribed = isRetry;
        listener.mode = showType;
        listener.target = purchase;
        if (purchase.purchaseState == 1) {
            if (!purchase.acknowledged) {
                String purchaseToken = purchase.purchaseToken;
                // A null token throws IllegalArgumentException. An empty token goes on to the
                // not-ready check and, only if the client is ready, is reported through the
                // listener.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                com.android.billingclient.api.OooO00o_2 acknowledgeParams = new com.android.billingclient.api.OooO00o_2();
                acknowledgeParams.o000oOoO = purchaseToken;
                com.android.billingclient.api.OooO0OO_2 billingClientImpl = (com.android.billingclient.api.OooO0OO_2) this.billingClient;
                if (!billingClientImpl.OooO00o()) {
                    BillingResult result = o0Oo0oo_2.OooOO0;
                    billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(2, 3, result));
                    listener.onPurchaseResult(result);
                    return;
                }
                if (TextUtils.isEmpty(acknowledgeParams.o000oOoO)) {
                    com.google.android.gms.internal.play_billing.zzb.zzo("BillingClient", "Please provide a valid purchase token.");
                    BillingResult result = o0Oo0oo_2.OooO0oO;
                    billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(26, 3, result));
                    listener.onPurchaseResult(result);
                    return;
                }
                // When this client flag is false the listener receives an error result and no
                // acknowledgement is sent.
                if (!billingClientImpl.OooOO0o) {
                    BillingResult result = o0Oo0oo_2.OooO0O0;
                    billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(27, 3, result));
                    listener.onPurchaseResult(result);
                    return;
                } else if (billingClientImpl.OooO0oO(new o00O0O_2(billingClientImpl, acknowledgeParams, listener, 3), 30000L, new timeouts.TimeoutTask(5, billingClientImpl, listener), billingClientImpl.OooO0Oo()) == null) {
                    BillingResult result = billingClientImpl.OooO0o();
                    billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(25, 3, result));
                    listener.onPurchaseResult(result);
                    return;
                }
                return;
            }
        }
    }
    @Override
    public void handleOncePurchase(GooglePurchase purchase, boolean isRetry) {
        tag = true;
        String token = purchase.purchaseToken;
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        OooOOO0_2 params = new OooOOO0_2();
        params.o000oOoO = token;
        OneTimePurchaseListener listener = new OneTimePurchaseListener(this, isRetry, purchase);
        com.android.billingclient.api.OooO0OO_2 billingClient = (com.android.billingclient.api.OooO0OO_2) this.billingClient;
        if (!billingClient.OooO00o()) {
            BillingResult result = o0Oo0oo_2.OooOO0;
            billingClient.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(2, 4, result));
            listener.onConsumeResult(result);
            return;
        }
        if (billingClient.OooO0oO(new o00O0O_2(billingClient, params, listener, 0), 30000L, new ConsumeTimeout(billingClient, listener, params), billingClient.OooO0Oo()) == null) {
            BillingResult result = billingClient.OooO0o();
            billingClient.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(25, 4, result));
            listener.onConsumeResult(result);
        }
    }

    @Override
    public void queryAndLaunch(Activity activity, CompletionCallback callback, String productId, boolean isSubscription, boolean isNet, String couponSign) {
        this.launchBillingCallback = callback;//回调监听
        this.couponSign = couponSign;
        this.productId = productId;
        if (isConnected && billingClient != null) { //已连接
            PayLog.print(TAG,"--->GooglePay--已连接，开始查询产品: " + productId+"; "+isSubscription);
            queryProductDetails(activity,productId, isSubscription, isNet?2:1);
        } else {
            PayLog.print(TAG,"--->GooglePay--未连接到 GooglePlay");
            if(launchBillingCallback != null) {
                launchBillingCallback.onComplete();
            }
        }
    }

    /**
     * The result goes to a HistoryResponseHandler with no caller-supplied callback. When the
     * client is not ready, only the client's own result reporting is updated.
     */
    public void queryPurchaseHistoryAsync() {
        BillingClient billingClient = this.billingClient;
        HistoryResponseHandler historyHandler = new HistoryResponseHandler(4);
        com.android.billingclient.api.OooO0OO_2 billingClientImpl = (com.android.billingclient.api.OooO0OO_2) billingClient;
        if (!billingClientImpl.OooO00o()) {
            billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(2, 11, o0Oo0oo_2.OooOO0));
        } else if (billingClientImpl.OooO0oO(new historytasks.HistoryQueryTask(billingClientImpl, historyHandler), 30000L, new timeouts.TimeoutTask(4, billingClientImpl, historyHandler), billingClientImpl.OooO0Oo()) == null) {
            billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(25, 11, billingClientImpl.OooO0o()));
        }

    }

    @Override
    public void queryPurchasesAsync() {
    }

    @Override
    public void queryPurchasesAsync(ActionCallback queryPurchasesCallback) {
        // queryPurchasesAsyncTag stays true when the client is not ready, and in that case no
        // response reaches the callback. It goes back to false only once a query is actually
        // started.
        this.queryPurchasesCallback = queryPurchasesCallback;
        queryPurchasesAsyncTag = true;
        if(!billingClient.isReady()) {
            Log.e(TAG,"queryPurchases: BillingClient is not ready");
            return;
        }
        queryPurchasesAsyncTag = false;
        BillingClient billingClient = this.billingClient;
        PurchasesQueryAdapter responseAdapter = new PurchasesQueryAdapter(queryPurchasesCallback,9);
        com.android.billingclient.api.OooO0OO_2 billingClientImpl = (com.android.billingclient.api.OooO0OO_2) billingClient;
        if (!billingClientImpl.OooO00o()) {
            BillingResult errorResult = o0Oo0oo_2.OooOO0;
            billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(2, 9, errorResult));
            responseAdapter.onQueryPurchasesResponse(errorResult, com.google.android.gms.internal.play_billing.zzu.zzl());
        } else if (TextUtils.isEmpty("subs")) {
            com.google.android.gms.internal.play_billing.zzb.zzo("BillingClient", "Please provide a valid product type.");
            BillingResult errorResult = o0Oo0oo_2.OooO0o0;
            billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(50, 9, errorResult));
            responseAdapter.onQueryPurchasesResponse(errorResult, com.google.android.gms.internal.play_billing.zzu.zzl());
        } else if (billingClientImpl.OooO0oO(new oo000o_2(0, billingClientImpl, responseAdapter), 30000L, new o0000O0_2(3, billingClientImpl, responseAdapter), billingClientImpl.OooO0Oo()) == null) {
            BillingResult errorResult = billingClientImpl.OooO0o();
            billingClientImpl.OooO0oo(com.android.billingclient.api.o0ooOOo_2.OooO00o(25, 9, errorResult));
            responseAdapter.onQueryPurchasesResponse(errorResult, com.google.android.gms.internal.play_billing.zzu.zzl());
        }
    }

    @Override
    public void queryProductListDetails(List<ServicePackageBean> productList, ListCallback callback) {
        List<QueryProductDetailsParams.Product> oncePurchaseProductList = new ArrayList<>();
        List<QueryProductDetailsParams.Product> subscribePurchaseProductList = new ArrayList<>();
        if (productList != null && productList.size() > 0) {
            for (ServicePackageBean product : productList) {
                if (product.getPayType() != 3) {
                    continue;
                }
                if (product.isSubscribe()) {
                    productparams.ProductBuilder productBuilder = new productparams.ProductBuilder(7,false);
                    productBuilder.productId = product.getProductId();
                    productBuilder.productType = "subs";
                    subscribePurchaseProductList.add(productBuilder.build());
                    String discountProductId = product.getDiscountProductId();
                    if (!TextUtils.isEmpty(discountProductId) && !"null".equals(discountProductId)) {
                        productparams.ProductBuilder productBuilder2 = new productparams.ProductBuilder(7,false);
                        productBuilder2.productId = product.getDiscountProductId();
                        productBuilder2.productType = "subs";
                        subscribePurchaseProductList.add(productBuilder2.build());
                    }
                } else {
                    productparams.ProductBuilder productBuilder = new productparams.ProductBuilder(7,false);
                    productBuilder.productId = product.getProductId();
                    productBuilder.productType = "inapp";
                    oncePurchaseProductList.add(productBuilder.build());
                    String discountProductId = product.getDiscountProductId();
                    if (!TextUtils.isEmpty(discountProductId) && !"null".equals(discountProductId)) {
                        productparams.ProductBuilder productBuilder2 = new productparams.ProductBuilder(7,false);
                        productBuilder2.productId = product.getDiscountProductId();
                        productBuilder2.productType = "inapp";
                        oncePurchaseProductList.add(productBuilder2.build());
                    }
                }
            }
        }

        // Cancels the previous list query first, so only the latest call's results reach its
        // callback.
        if (queryProductListDisposable != null && !queryProductListDisposable.isDisposed()) {
            queryProductListDisposable.dispose();
        }

        // zip emits only after both the one-time and subscription queries finish. An empty list is
        // still queried, so both sides emit. The work runs on IO and results arrive on the main
        // thread.
        io.reactivex.Observable observable = io.reactivex.Observable.zip(
                queryDetails(oncePurchaseProductList),
                queryDetails(subscribePurchaseProductList),
                new combiners.ResultMerger(4)
        )
                .subscribeOn(SchedulerProvider.IO)
                .observeOn(AndroidSchedulers.mainThread());

        TaggedHolder resultHandler = new TaggedHolder(this, productList, callback, 8, false);
        EventSubscriber observer = new EventSubscriber(resultHandler, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        observable.subscribe(observer);
        queryProductListDisposable = observer;
    }

    private io.reactivex.Observable queryDetails(List<QueryProductDetailsParams.Product> productList) {
        paramhelpers.ParamsHelper function = new paramhelpers.ParamsHelper(14, this, productList, false);
        return new CallableSource(function, 0);
    }


    @Override
    public String getShowPrice(ServicePackageBean productDetails) {
        if (productDetails != null) {
            if(activitypriceMap.containsKey(productDetails.getProductId())) {
                return activitypriceMap.get(productDetails.getProductId());
            }
            if(priceMap.containsKey(productDetails.getProductId()) ) {
                return priceMap.get(productDetails.getProductId());
            } else {
                return productDetails.getMoney().toString();
            }
        } else {
            return "--";
        }
    }

    @Override
    public void resetPrice(int status) {
        if(status==0) {
            priceMap.clear();
            activitypriceMap.clear();
        } else if(status==1) {
            priceMap.clear();
        } else if(status==2) {
            activitypriceMap.clear();
        }
    }

    /**
     * 启动支付
     *
     * @param mActivity
     * @param skuDetail
     * @param isSubscription 是否为订阅
     */
    private void launchBilling(Activity mActivity, ProductDetails skuDetail, boolean isSubscription) {
        currencySymbol = getSymbol(getFormattedPrice(skuDetail));
        currencyPrice = getRealPrice(skuDetail, couponSign).toString();
        PayLog.log(Log.INFO,TAG,"--->GooglePay--currencySymbol:",currencySymbol);
        PayLog.log(Log.INFO,TAG,"--->GooglePay--couponSign:",couponSign);
        List<ProductDetails.SubscriptionOfferDetails> offersList = skuDetail.getSubscriptionOfferDetails();
        String selectedOfferToken = "";
        // Offer choice: an offer whose id equals couponSign wins. Otherwise the token of the last
        // offer with an empty id is used, because firstOfferToken is overwritten on every match.
        // couponSign must be non-null whenever the product has offers, or equals throws.
        if (offersList != null && !offersList.isEmpty()) {
            Iterator iterator = skuDetail.getSubscriptionOfferDetails().iterator();
            String firstOfferToken = "";
            while (iterator.hasNext()) {
                ProductDetails.SubscriptionOfferDetails offerDetails = (ProductDetails.SubscriptionOfferDetails) iterator.next();
                String offerId = offerDetails.getOfferId();
                String offerToken = offerDetails.getOfferToken();
                if (couponSign.equals(offerId)) {
                    selectedOfferToken = offerToken;
                }

                if (TextUtils.isEmpty(offerId)) {
                    firstOfferToken = offerToken;
                }
                PayLog.log(Log.INFO,TAG,"--->GooglePay--OfferId:",MiscUtils.concat3(offerId, "; OfferToken: ", offerToken));
            }

            if (TextUtils.isEmpty(selectedOfferToken)) {
                selectedOfferToken = firstOfferToken;
            }
        }
        PayLog.log(Log.INFO,TAG,"--->GooglePay--selectedOfferToken:",selectedOfferToken);
        BillingFlowParams.ProductDetailsParams[] productDetailsParamsList;
        // A subscription must have an offer token and throws IllegalArgumentException without one.
        // One-time products are launched with no token.
        if (isSubscription) {
            //订阅，传token
            paramhelpers.ParamsHelper paramsBuilder = new paramhelpers.ParamsHelper(7);
            paramsBuilder.setProductDetails(skuDetail);
            if (TextUtils.isEmpty(selectedOfferToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            paramsBuilder.offerToken = selectedOfferToken;
            productDetailsParamsList = new BillingFlowParams.ProductDetailsParams[]{
                    paramsBuilder.build()
            };
        } else {
            //内购，不传token
            paramhelpers.ParamsHelper paramsBuilder = new paramhelpers.ParamsHelper(7);
            paramsBuilder.setProductDetails(skuDetail);
            productDetailsParamsList = new BillingFlowParams.ProductDetailsParams[]{
                    paramsBuilder.build()
            };
        }

        collections.SmallList productDetailsParams = new collections.SmallList(1);
        Collections.addAll(productDetailsParams, productDetailsParamsList);

        billingflow.FlowParamsBuilder billingFlowParams = new billingflow.FlowParamsBuilder(3,false);
        androidx.appcompat.widget.OooO00o_2 subscriptionUpdateParams =  new androidx.appcompat.widget.OooO00o_2(0);
        subscriptionUpdateParams.OoooOOO = 0;
        subscriptionUpdateParams.o000oOoO = true;
        billingFlowParams.updateParams = subscriptionUpdateParams;
        billingFlowParams.productParamsList = new ArrayList<>(productDetailsParams);
        billingFlowParams.personalized = true;
        BillingFlowParams billingFlowParamsw = billingFlowParams.build();
        PayLog.print(TAG,"--->GooglePay--开始启动支付");
        EventReporter.reportPayError("google",skuDetail.getProductId()+"--"+getFormattedPrice(skuDetail),selectedOfferToken, "unkown");
        // A response code of 0 only means the purchase screen launched. The purchase result itself
        // arrives through purchasesUpdatedListener.
        if(billingClient.launchBillingFlow(mActivity, billingFlowParamsw).getResponseCode() == 0) {
            PayLog.print(TAG,"--->GooglePay--启动成功");
            if(launchBillingCallback != null) {
                launchBillingCallback.onSuccess();
            }
        } else {
            PayLog.print(TAG,"--->GooglePay--启动失败");
            if(launchBillingCallback != null) {
                launchBillingCallback.onComplete();
            }
        }
    }

    /**
     * Switches to the subscription in skuDetail, replacing the one whose token is in
     * old_purchase_token. It requires a non-empty offer list and always uses the first offer's
     * token.
     */
    private void update(Activity mActivity, ProductDetails skuDetail) {
        List<ProductDetails.SubscriptionOfferDetails> offersList = skuDetail.getSubscriptionOfferDetails();
        String firstOfferToken = offersList.get(0).getOfferToken();
        billingflow.FlowParamsBuilder billingFlowParams = new billingflow.FlowParamsBuilder(3,false);
        androidx.appcompat.widget.OooO00o_2 subscriptionUpdateParams = new androidx.appcompat.widget.OooO00o_2(0);
        subscriptionUpdateParams.OoooOOO = 0;
        subscriptionUpdateParams.o000oOoO = true;
        billingFlowParams.updateParams = subscriptionUpdateParams;
        paramhelpers.ParamsHelper paramsBuilder = new paramhelpers.ParamsHelper(7);
        paramsBuilder.setProductDetails(skuDetail);
        if (TextUtils.isEmpty(firstOfferToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }
        paramsBuilder.offerToken = firstOfferToken;
        BillingFlowParams.ProductDetailsParams[] productDetailsParamsList = new BillingFlowParams.ProductDetailsParams[]{
                paramsBuilder.build()
        };
        collections.SmallList productDetailsParams = new collections.SmallList(1);
        Collections.addAll(productDetailsParams, productDetailsParamsList);
        billingFlowParams.productParamsList = new ArrayList<>(productDetailsParams);
        String oldSkuPurchaseToken = old_purchase_token; // 旧订单token
        boolean noExternalTransactionId;
        // No external transaction id is ever supplied, so noExternalTransactionId is always true.
        // The first branch can never fire, and an empty old_purchase_token always throws through
        // the second.
        boolean hasOldToken = !TextUtils.isEmpty(oldSkuPurchaseToken) || !TextUtils.isEmpty(null);
        noExternalTransactionId = TextUtils.isEmpty(null);
        if (hasOldToken && !noExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        } else if (!hasOldToken && noExternalTransactionId) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        } else {
            com.android.billingclient.api.OooO_2 subscriptionUpdateParams2 = new com.android.billingclient.api.OooO_2();
            subscriptionUpdateParams2.OooO0O0 = oldSkuPurchaseToken;
            // Replacement mode 5 is written into the update params together with the old token.
            // These params replace the defaults set earlier in this method.
            subscriptionUpdateParams2.OooO00o = 5;
            androidx.appcompat.widget.OooO00o_2 subscriptionUpdateParams1 = new androidx.appcompat.widget.OooO00o_2(0);
            subscriptionUpdateParams1.OoooOOo = subscriptionUpdateParams2.OooO0O0;
            subscriptionUpdateParams1.OoooOOO = subscriptionUpdateParams2.OooO00o;
            billingFlowParams.updateParams = subscriptionUpdateParams1;
            BillingFlowParams billingFlowParamsx = billingFlowParams.build();
            int responseCode = this.billingClient.launchBillingFlow(mActivity, billingFlowParamsx).getResponseCode();
            if(responseCode == 0) {
                PayLog.print(TAG,"--->GooglePay--启动成功");
                if(launchBillingCallback != null) {
                    launchBillingCallback.onSuccess();
                }
            } else {
                PayLog.print(TAG,"--->GooglePay--启动失败");
                if(launchBillingCallback != null) {
                    launchBillingCallback.onComplete();
                }
            }
        }
    }


    /**
     * retryCreateOrderTime travels to the response handler as mode. queryAndLaunch passes 1 or 2
     * and the activity-less overload passes 3. The activity is the target and may be null.
     */
    public void queryProductDetails(Activity mActivity, String productId, boolean isSubscription, int retryCreateOrderTime) {
        ProductQueryBuilder builder = new ProductQueryBuilder(8);
        productparams.ProductBuilder product = new productparams.ProductBuilder(7,false);
        product.productId = productId;
        product.productType = isSubscription ? "subs" : "inapp";
        QueryProductDetailsParams.Product productx = product.build();
        QueryProductDetailsParams.Product[] param = new QueryProductDetailsParams.Product[]{productx};
        collections.SmallList productList = new collections.SmallList(1);
        Collections.addAll(productList, param);
        builder.setProductList(productList);
        ProductDetailsQuery productDetailsParams = new ProductDetailsQuery(builder);
        BillingClient billingClient = this.billingClient;
        ProductDetailsHandler responseHandler = new ProductDetailsHandler();
        responseHandler.owner = this;
        responseHandler.mode = retryCreateOrderTime;
        responseHandler.target = mActivity;
        responseHandler.subscribed = isSubscription;
        billingClient.queryProductDetailsAsync(productDetailsParams, responseHandler);
    }


    /**
     * The order is sent with the amount from getOrderPrice and with currencySymbol and
     * currencyCode from the last price lookup, not with values taken from the purchase.
     * productDetails and purchase must be non-null.
     */
    private void createOrderImpl(int isPaySuccess, GooglePurchase purchase, List<String> devIdLis, String currencyOrderNum, String price, ServicePackageBean productDetails, boolean isRetry, int isAutoRenew, String type, String content) {
        PayLog.log(Log.INFO, TAG, "--->GooglePay--createOrderImpl--", "purchase: " + purchase.toString());
        PayLog.log(Log.INFO, TAG, "--->GooglePay--createOrderImpl--", "devIdLis: " + getIdStr(devIdLis));
        PayLog.log(Log.INFO,TAG,"--->GooglePay--createOrderImpl--", "currencySymbol: "+currencySymbol);
        EventReporter.reportOrderPay(CommonUtils2.toJsonArrayString(devIdLis), getPayProductId(productDetails), productDetails.getMealType(), 3, display, operationId, type);
        DeviceManager2 instance = DeviceManager2.getInstance();
        PayOrderCallback orderCallback = new PayOrderCallback(isPaySuccess, isAutoRenew, this, productDetails, price, type, currencyOrderNum, content, devIdLis, purchase, isRetry);
        UserRequestManager.getInstance().createOrder(isPaySuccess, devIdLis, currencyOrderNum, 3, packageId, getOrderPrice(price), purchase.quantity, productId,
                purchase.orderId, purchase.purchaseToken, isAutoRenew, currencySymbol, currencyCode, "", type, orderCallback, instance);
    }
    private void createOrderImpl4G(GooglePurchase purchase, TrafficPacketBean.PackageListDTO productDetails, boolean isRetry, int isPaySuccess, List<String> devIdLis, String currencyOrderNum) {

    }
    /**
     * When both ',' and '.' appear, the comma is read as a thousands separator and removed, so
     * "1,234.56" becomes "1234.56". Otherwise a comma is read as the decimal mark, so "4,99"
     * becomes "4.99". Spaces are removed in both cases.
     */
    private String dealFormattedPrice(String v) {
        String result = v;
        if (!TextUtils.isEmpty(v)) {
            if (v.contains(",") && v.contains(".")) {
                v = v.replace(" ", "").replace(",", "");
                result = v;
            } else {
                v = v.replace(" ", "").replace(",", ".");
                result = v;
            }
        }

        return result;
    }

    /**
     * Returns "" for a null product and also sets currencyCode as a side effect. The first pricing
     * phase of the first offer overrides the product-level price. If that phase's text has no
     * digit and more phases exist, the second phase's text is used.
     */
    private String getFormattedPrice(ProductDetails skuDetail) {
        String formattedPrice = "";
        if (skuDetail == null) {
            return formattedPrice;
        } else {
            PayLog.log(Log.INFO,TAG,"--->GooglePay--ProductId: ",skuDetail.getProductId());
            if (skuDetail.getOneTimePurchaseOfferDetails() != null) {
                currencyCode = skuDetail.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                formattedPrice = skuDetail.getOneTimePurchaseOfferDetails().getFormattedPrice();
                PayLog.log(Log.INFO,TAG,"--->GooglePay--priceCurrencyCode1: ",currencyCode);
                PayLog.log(Log.INFO,TAG,"--->GooglePay--formattedPrice1: ",formattedPrice);
            }
            List<ProductDetails.SubscriptionOfferDetails> offersList = skuDetail.getSubscriptionOfferDetails();
            if (offersList != null && offersList.size() > 0) {
                currencyCode = ((ProductDetails.PricingPhase) offersList.get(0).getPricingPhases().getPricingPhaseList().get(0)).getPriceCurrencyCode();
                formattedPrice = ((ProductDetails.PricingPhase) offersList.get(0).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                int pricingPhaseSize = offersList.get(0).getPricingPhases().getPricingPhaseList().size();
                if(pricingPhaseSize > 1) {
                    boolean isContainNumber = false;
                    if(!TextUtils.isEmpty(formattedPrice)) {
                        for (int i=0; i<formattedPrice.length(); i++) {
                            char temp = formattedPrice.charAt(i);
                            if (temp >='0' && temp <='9'){
                                isContainNumber = true;
                            }
                        }
                    }

                    if(!isContainNumber) {
                        formattedPrice = ((ProductDetails.PricingPhase) offersList.get(0).getPricingPhases().getPricingPhaseList().get(1)).getFormattedPrice();
                    }
                }
                PayLog.log(Log.INFO,TAG,"--->GooglePay--priceCurrencyCode2: ",currencyCode);
                PayLog.log(Log.INFO,TAG,"--->GooglePay--formattedPrice2: ",formattedPrice);
                return formattedPrice;
            } else {
                return formattedPrice;
            }
        }
    }

    /**
     * A null product gives null here, while getFormattedPrice gives "". The second phase is used
     * only when the first phase's code is empty.
     */
    private String getPriceCurrencyCode(ProductDetails skuDetail) {
        String priceCurrencyCode = "";
        if (skuDetail == null) {
            return null;
        } else {
            PayLog.log(Log.INFO,TAG,"--->GooglePay--ProductId: ",skuDetail.getProductId());
            if (skuDetail.getOneTimePurchaseOfferDetails() != null) {
                priceCurrencyCode = skuDetail.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                PayLog.log(Log.INFO,TAG,"--->GooglePay--priceCurrencyCode1: ",priceCurrencyCode);
            }
            List<ProductDetails.SubscriptionOfferDetails> offersList = skuDetail.getSubscriptionOfferDetails();
            if (offersList != null && offersList.size() > 0) {
                priceCurrencyCode = ((ProductDetails.PricingPhase) offersList.get(0).getPricingPhases().getPricingPhaseList().get(0)).getPriceCurrencyCode();
                if(TextUtils.isEmpty(priceCurrencyCode) && offersList.get(0).getPricingPhases().getPricingPhaseList().size() > 1) {
                    priceCurrencyCode = ((ProductDetails.PricingPhase) offersList.get(0).getPricingPhases().getPricingPhaseList().get(1)).getPriceCurrencyCode();
                }
                PayLog.log(Log.INFO,TAG,"--->GooglePay--priceCurrencyCode2: ",priceCurrencyCode);

                return priceCurrencyCode;
            } else {
                return priceCurrencyCode;
            }
        }
    }

    private BigDecimal getRealPrice(ProductDetails skuDetail) {
        if (skuDetail == null) {
            return null;
        }
        PayLog.log(Log.INFO,TAG,"--->GooglePay--ProductId: ",skuDetail.getProductId());
        long priceAmountMicros = 0;
        if (skuDetail.getOneTimePurchaseOfferDetails() != null) {
            priceAmountMicros = skuDetail.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
            PayLog.log(Log.INFO,TAG,"--->GooglePay--priceAmountMicros1: ",String.valueOf(priceAmountMicros));
        }
        List<ProductDetails.SubscriptionOfferDetails> offersList = skuDetail.getSubscriptionOfferDetails();
        if (offersList != null && offersList.size() > 0) {
            priceAmountMicros = ((ProductDetails.PricingPhase) offersList.get(0).getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros();
            if (priceAmountMicros == 0 && offersList.get(0).getPricingPhases().getPricingPhaseList().size() > 1) {
                priceAmountMicros = ((ProductDetails.PricingPhase) offersList.get(0).getPricingPhases().getPricingPhaseList().get(1)).getPriceAmountMicros();
            }
            PayLog.log(Log.INFO,TAG,"--->GooglePay--priceAmountMicros2: ",String.valueOf(priceAmountMicros));
        }
        if (priceAmountMicros > 0) {
            // Micros become currency units at 2 decimals, rounded up: 4990000 gives 4.99 and
            // 1234567 gives 1.24. Zero or negative micros give 0.
            return new BigDecimal(priceAmountMicros).divide(new BigDecimal(1000000), 2, RoundingMode.CEILING);
        }
        return new BigDecimal(0);
    }

    /**
     * With an empty offerId, offers with empty ids are read and their phase with recurrence mode 1
     * (infinite) is taken. Otherwise the offer whose id matches offerId is read and its phase with
     * recurrence mode 2 (finite) is taken. The last matching phase wins. If nothing matches, the
     * product-level micros stay in place.
     */
    private BigDecimal getRealPrice(ProductDetails skuDetail,String offerId) {
        if (skuDetail == null) {
            return null;
        }
        String productId = skuDetail.getProductId();
        PayLog.log(Log.INFO,TAG,"--->GooglePay--ProductId: ",productId);
        long priceAmountMicros = 0;
        if (skuDetail.getOneTimePurchaseOfferDetails() != null) {
            priceAmountMicros = skuDetail.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
            PayLog.log(Log.INFO,TAG,"--->GooglePay--priceAmountMicros1: ",String.valueOf(priceAmountMicros));
        }
        List<ProductDetails.SubscriptionOfferDetails> offersList = skuDetail.getSubscriptionOfferDetails();
        if (offersList != null && !offersList.isEmpty()) {
            for (ProductDetails.SubscriptionOfferDetails offerDetails : offersList) {
                if (TextUtils.isEmpty(offerId)) {
                    if (TextUtils.isEmpty(offerDetails.getOfferId())) {
                        List pricingPhaseList = offerDetails.getPricingPhases().getPricingPhaseList();
                        if (!pricingPhaseList.isEmpty()) {
                            Iterator iterator = pricingPhaseList.iterator();

                            while (iterator.hasNext()) {
                                ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) iterator.next();
                                int i = pricingPhase.getRecurrenceMode();
                                if (i == 1) {
                                    priceAmountMicros = pricingPhase.getPriceAmountMicros();
                                }
                            }
                        }
                    }
                } else if (offerId.equals(offerDetails.getOfferId())) {
                    List pricingPhaseList = offerDetails.getPricingPhases().getPricingPhaseList();
                    if (!pricingPhaseList.isEmpty()) {
                        Iterator iterator = pricingPhaseList.iterator();

                        while (iterator.hasNext()) {
                            ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) iterator.next();
                            int i = pricingPhase.getRecurrenceMode();
                            if (i == 2) {
                                priceAmountMicros = pricingPhase.getPriceAmountMicros();
                            }
                        }
                    }
                }
            }
            PayLog.log(Log.INFO,TAG,"--->GooglePay--priceAmountMicros2: ",String.valueOf(priceAmountMicros));
        }
        BigDecimal realPrice;
        if(priceAmountMicros > 0) {
            BigDecimal v1 = new BigDecimal(priceAmountMicros);
            BigDecimal v2 = new BigDecimal(1000000);
            realPrice = v1.divide(v2,2,RoundingMode.CEILING);
        } else {
            realPrice = new BigDecimal(0);
        }
        // The result is cached by productId, with base prices in priceMap and offer prices in
        // activitypriceMap. getShowPrice reads these maps, and a missing match caches "0".
        if (TextUtils.isEmpty(offerId)) {
            priceMap.put(productId,realPrice.toString());
        } else {
            activitypriceMap.put(productId,realPrice.toString());
        }
        return realPrice;
    }

    /**
     * Text shorter than 3 characters yields "". Otherwise every character except digits and '.' is
     * kept, after dealFormattedPrice, so "US$4.99" gives "US$".
     */
    private String getSymbol(String formattedPriceo) {
        if(TextUtils.isEmpty(formattedPriceo) || formattedPriceo.length() < 3){
            return "";
        }
        String temp = dealFormattedPrice(formattedPriceo);
        String pattent = "0123456789.";
        StringBuilder sb = new StringBuilder();

        for(int i = 0; i < temp.length(); ++i) {
            char c = temp.charAt(i);
            if (!pattent.contains(String.valueOf(c))) {
                sb.append(c);
            }
        }

        return sb.toString();
    }

    /**
     * Each id is followed by "_", so ["a", "b"] gives "a_b_" and an empty or null list gives "".
     */
    private String getIdStr(List<String> devids) {
        StringBuilder stringBuilder = new StringBuilder();
        if(devids != null && devids.size() > 0) {
            for (String tmp : devids) {
                stringBuilder.append(tmp);
                stringBuilder.append("_");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Only the exact string "0" is passed through. Any other price is replaced by currencyPrice
     * from the last launchBilling.
     */
    private String getOrderPrice(String price) {
        if ("0".equals(price)) {
            return "0";
        } else {
            return currencyPrice;
        }
    }

    /**
     * Waits 1 s on IO. The countdown decrements retryCreateOrderMax before the action re-runs
     * createOrderImpl. With the budget reset to 3 by createGooglePayOrder, at most 3 retries run,
     * and once it reaches 0 the call does nothing.
     */
    private void retryCreateOrder(int isPaySuccess, GooglePurchase purchase, List<String> devIdLis, String currencyOrderNum, String price, ServicePackageBean productDetails, boolean isRetry, int isAutoRenew, String type, String content) {
        if (retryCreateOrderMax > 0) {
            PayLog.log(Log.INFO,TAG,"--->GooglePay--retryCreateOrder--", "ProductId: " + (productDetails.getProductId()));
            CompositeDisposable compositeDisposable = this.compositeDisposable;
            io.reactivex.Observable timer = io.reactivex.Observable.timer(1L, TimeUnit.SECONDS, SchedulerProvider.IO);
            ProductIdConsumer countdown = new ProductIdConsumer(this, 1);
            PurchaseResultConsumer action = new PurchaseResultConsumer(isPaySuccess, isAutoRenew, this, productDetails, currencyOrderNum, price, type, content, devIdLis, purchase, isRetry);
            EventSubscriber observer = new EventSubscriber(action, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            // This follows the reactive-streams rule that subscribe may throw only
            // NullPointerException. Other non-fatal errors are reported and then wrapped as the
            // cause of an NPE.
            try {
                timer.subscribe(new PeekObserver(observer, countdown, 0));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
            // Added to the set so the pending timer is kept with the service's other
            // subscriptions.
            compositeDisposable.add(observer);
        }
    }

    private void decrementRetryCreateOrderMax(Long aLong) throws Exception {
        retryCreateOrderMax--;
    }

    private void createOrderAfterRetry(int isPaySuccess, GooglePurchase purchase, List devIdLis, String currencyOrderNum, String price, ServicePackageBean productDetails, boolean isRetry, int isAutoRenew, String type, String content, Long aLong) throws Exception {
        createOrderImpl(isPaySuccess,purchase,devIdLis,currencyOrderNum,price,productDetails,isRetry,isAutoRenew,type,content);
    }

    /**
     * Same scheme as retryCreateOrder: a 1 s delay, the budget is decremented before
     * handlePurchaseImpl runs again, and nothing happens once retryHandlePurchaseMax reaches 0.
     */
    private void retryHandlePurchase(GooglePurchase purchase, boolean isRetry, int showType) {
        if (retryHandlePurchaseMax > 0) {
            PayLog.log(Log.INFO,TAG,"--->GooglePay--retryHandlePurchase--", "purchase: ");
            CompositeDisposable compositeDisposable = this.compositeDisposable;
            io.reactivex.Observable timer = io.reactivex.Observable.timer(1L, TimeUnit.SECONDS, SchedulerProvider.IO);
            ProductIdConsumer countdown = new ProductIdConsumer(this, 0);
            ValueConsumer action = tick -> handlePurchaseRetry(this, purchase, isRetry, showType, (Long) tick);
            EventSubscriber observer = new EventSubscriber(action, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            try {
                timer.subscribe(new PeekObserver(observer, countdown, 0));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
            compositeDisposable.add(observer);
        }
    }

    private void decrementRetryHandlePurchaseMax(Long aLong) throws Exception {
        retryHandlePurchaseMax--;
    }

    private void handlePurchaseAfterRetry(GooglePurchase purchase, boolean isRetry, int showType, Long aLong) throws Exception {
        handlePurchaseImpl(purchase, isRetry, showType);
    }

    /**
     * Defaults when a key is missing: quantity 1, an empty orderId becomes null, and the token
     * falls back from "token" to "purchaseToken". acknowledged defaults to true, so a purchase
     * without that key is never acknowledged. A "productIds" array takes precedence over a single
     * "productId".
     */
    private GooglePurchase toGooglePurchase(Purchase purchase) {
        GooglePurchase gp = new GooglePurchase();
        gp.quantity = purchase.getQuantity();
        JSONObject originalJson = purchase.OooO0OO;
        gp.orderId = TextUtils.isEmpty(originalJson.optString("orderId")) ? null : originalJson.optString("orderId");
        gp.purchaseToken = originalJson.optString("token",originalJson.optString("purchaseToken"));
        gp.autoRenewing = originalJson.optBoolean("autoRenewing");
        gp.purchaseState = purchase.getPurchaseState();
        gp.acknowledged = originalJson.optBoolean("acknowledged", true);
        ArrayList productIds = new ArrayList();
        if(originalJson.has("productIds")) {
            JSONArray productIdArray = originalJson.optJSONArray("productIds");
            if(productIdArray != null) {
                for(int i = 0; i < productIdArray.length(); ++i) {
                    productIds.add(productIdArray.optString(i));
                }
            }
        } else if(originalJson.has("productId")) {
            productIds.add(originalJson.optString("productId"));
        }
        gp.productIds = productIds;

        return gp;
    }

    @Override
    public void queryProductList4GDetails(List<TrafficPacketBean.PackageListDTO> productList, Marker googlePayProductDetailsResponseListener) {

    }

    @Override
    public void createGooglePayOrder(int isPaySuccess, GooglePurchase purchase, List<String> devIdLis, String currencyOrderNum, String price, ServicePackageBean productDetails, boolean isRetry, int isAutoRenew, String type, String content) {
        retryCreateOrderMax = 3;
        createOrderImpl(isPaySuccess,purchase,devIdLis,currencyOrderNum,price,productDetails,isRetry,isAutoRenew,type,content);
    }

    @Override
    public void createGooglePayOrder4G(GooglePurchase purchase, TrafficPacketBean.PackageListDTO productDetails, boolean isRetry, int isPaySuccess, List<String> devIdLis, String currencyOrderNum) {
        // Resets the retry budget, but createOrderImpl4G has an empty body, so no order is
        // created.
        retryCreateOrderMax = 3;
        createOrderImpl4G(purchase,productDetails,isRetry,isPaySuccess,devIdLis,currencyOrderNum);
    }
    @Override
    public String getCurrencyOrderNum() {

        return currencyOrderNum;
    }

    /**
     * A new-style discount sale reports the discount product id, and anything else reports the
     * regular id.
     */
    public String getPayProductId(ServicePackageBean productDetails) {
        if (productDetails == null) {
            return "";
        }
        if (productDetails.isDiscountSaleNew()) {
            return productDetails.getDiscountProductId();
        }
        return productDetails.getProductId();
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    @Override
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    @Override
    public void queryProductDetails(String productId, boolean isSubscription, boolean isNet, String couponSign) {
        this.couponSign = couponSign;
        this.productId = productId;
        if (isConnected && billingClient != null) { //已连接
            PayLog.print(TAG,"--->GooglePay--已连接，开始查询产品: " + productId+"; "+isSubscription);
            queryProductDetails(null,productId, isSubscription, 3 );
        } else {
            PayLog.print(TAG,"--->GooglePay--未连接到 GooglePlay");
        }
    }

    /**
     * Builds a statistics record from the first pricing phase of each product's first offer, or
     * from the product-level price. Any exception is printed and swallowed so reporting cannot
     * break the query flow.
     */
    private void recordAction(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
        try {
            String billing = billingResult != null ? billingResult.toString() : "";
            int size = skuDetailsList != null ? skuDetailsList.size() : 0;
            SafeJsonArray detailsList = new SafeJsonArray();
            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                for (ProductDetails product : skuDetailsList) {
                    if (product != null) {
                        SafeJsonObject detail = new SafeJsonObject();
                        String priceCurrencyCode = "";
                        String formattedPrice = "";
                        long priceAmountMicros = 0;
                        if (product.getOneTimePurchaseOfferDetails() != null) {
                            priceCurrencyCode = product.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
                            formattedPrice = product.getOneTimePurchaseOfferDetails().getFormattedPrice();
                            priceAmountMicros = product.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                        }
                        List<ProductDetails.SubscriptionOfferDetails> offersList = product.getSubscriptionOfferDetails();
                        if (offersList != null && offersList.size() > 0) {
                            priceCurrencyCode = ((ProductDetails.PricingPhase) offersList.get(0).getPricingPhases().getPricingPhaseList().get(0)).getPriceCurrencyCode();
                            formattedPrice = ((ProductDetails.PricingPhase) offersList.get(0).getPricingPhases().getPricingPhaseList().get(0)).getFormattedPrice();
                            priceAmountMicros = ((ProductDetails.PricingPhase) offersList.get(0).getPricingPhases().getPricingPhaseList().get(0)).getPriceAmountMicros();
                        }
                        detail.put("id", product.getProductId());
                        detail.put("currencyCode", priceCurrencyCode);
                        detail.put("formattedPrice", formattedPrice);
                        detail.put("priceAmountMicros", priceAmountMicros);
                        detailsList.put(detail);
                    }
                }
            }
            String info = detailsList.toString();
            StatsEvent record = StatsReporter.EVENTS.create();
            record.putString("billing", billing);
            record.putInt(size, "size");
            record.putString("info", info);
            StatsReporter.report(record);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses an unchecked generic cast so a checked Throwable is thrown unchanged without being
     * declared. The declared RuntimeException return is only there so callers can write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
