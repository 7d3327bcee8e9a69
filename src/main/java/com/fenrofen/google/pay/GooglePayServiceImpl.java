/*
 * Wraps the Google Play Billing client for one-time products and subscriptions. It connects,
 * queries product details, launches the purchase or subscription-replacement flow, acknowledges or
 * consumes purchases, and asks UserRequestManager to create the matching order. Calls are expected
 * in order: startConnection first, then queryAndLaunch or queryProductDetails, then the launch
 * helpers, then handlePurchase and createGooglePayOrder. The calls share state through instance
 * fields: couponSign and productId from the latest query, the currency fields from the latest
 * price read, and the two price maps read by getShowPrice. Purchase handling and order creation
 * can be re-run on a one-second IO timer while their counters stay above zero, and public static
 * accessors expose private members to helper objects built with this instance.
 */
package com.fenrofen.google.pay;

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
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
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

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;

import app.callback7.ModeCallback;
import app.callback7.ModeInfo;
import app.callback7.CompletionCallback;
import app.callback7.Marker;
import app.callback7.ListCallback;
import app.callback7.ActionCallback;

import app.cache2.EventRecord;
import app.cache2.EventReporter;

import app.util.CommonUtils2;

import app.callback11.DeviceManager2;
import app.callback11.UserRequestManager;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import paylog.PayLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.text2.MiscUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;

import app.util.function.ValueConsumer;
import app.device.wrapper.TaggedHolder;

import io.reactivex.internal.functions.Functions;

import subscribers.EventSubscriber;

import provider.SchedulerProvider;

import org.json.JSONArray;
import org.json.JSONObject;

@Route(path = "/module_google_pay/google/service")
public class GooglePayServiceImpl implements IGooglePayService {

    private static final String TAG = "GooglePayServiceImpl";

    /**
     * Public flag that queryAndLaunch and queryProductDetails check before any query. The
     * disconnect callback clears it, and startConnection returns early while it is true.
     */
    public boolean isConnected = false;

    /**
     * Raised on every queryPurchasesAsync call and lowered only after the client reports ready, so
     * it stays true when a query was skipped because the client was not ready.
     */
    public boolean queryPurchasesAsyncTag = false;
    /**
     * Set to true by handleOncePurchase; nothing in this class clears it.
     */
    boolean tag = false;
    /**
     * The currency fields start with these defaults. launchBilling overwrites the symbol and
     * price, and getFormattedPrice overwrites the code, so createOrderImpl sends whatever the
     * latest price read left here.
     */
    private String currencySymbol = "$";
    private String currencyCode = "USD";
    private String currencyPrice = "0";
    /**
     * Returned by getCurrencyOrderNum; this class never assigns it.
     */
    public String currencyOrderNum = "";
    /**
     * display and operationId are passed unchanged to EventReporter.reportOrderPay each time an
     * order is created.
     */
    public String display = "";
    public String operationId = "";

    /**
     * Replaced by each startConnection that runs while not connected. Every query, acknowledge,
     * consume and launch goes through the instance held here at call time.
     */
    private BillingClient billingClient;
    /**
     * Set by startConnection; a null argument there leaves the earlier callback in place.
     */
    private ModeCallback callback;
    /**
     * Set by queryAndLaunch. launchBilling and update call onSuccess when the purchase screen
     * starts and onComplete when it does not; queryAndLaunch also calls onComplete when not
     * connected.
     */
    private CompletionCallback launchBillingCallback;//谷歌支付回调监听器

    /**
     * Show prices keyed by product id, written by getRealPrice with an offer id. priceMap holds
     * base-plan prices (empty offer id) and activitypriceMap holds offer prices. getShowPrice
     * prefers the second, and resetPrice clears either or both.
     */
    private final Map<String, String> priceMap = new HashMap<>();
    private final Map<String, String> activitypriceMap = new HashMap<>();
    //productId
    private String productId;

    //谷歌支付回调
    private final com.android.billingclient.api.PurchasesUpdatedListener purchasesUpdatedListener = new ActionDispatcher(this,8);

    /**
     * Holds the one-second timer subscriptions created by both retry methods.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set through setPackageId and sent with every order request.
     */
    private String packageId;

    /**
     * Remaining retries for purchase handling and order creation. handlePurchase and
     * createGooglePayOrder reset them to 3, and the retry methods schedule only while the value is
     * above 0.
     */
    private int retryHandlePurchaseMax = 3;
    private int retryCreateOrderMax = 3;

    /**
     * Offer id for the current purchase. launchBilling matches it against subscription offer ids
     * and passes it to getRealPrice to pick the price phase.
     */
    private String couponSign;
    private ActionCallback queryPurchasesCallback;

    /**
     * These two are written only through the static setters below.
     */
    private ModeInfo unConfirmedPurchase;
    private ModeInfo unCreatePurchase;

    /**
     * Subscription of the latest queryProductListDetails call; a new call disposes it first, so
     * only the newest result reaches its callback.
     */
    private Disposable queryProductListDisposable;

    /**
     * Purchase token of the subscription being replaced; update sends it as the old purchase token
     * and throws when it is empty.
     */
    public String old_purchase_token = "";

    /**
     * These public static accessors expose private fields and methods to code outside the class,
     * taking the instance as their first argument.
     */
    public static CompletionCallback getLaunchBillingCallback(GooglePayServiceImpl impl) {
        return impl.launchBillingCallback;
    }

    /**
     * The wrappers call private methods declared to throw Exception and pass any failure through
     * sneakyThrow unchanged, so callers need no throws clause and nothing is wrapped.
     */
    public static void handlePurchaseRetry(GooglePayServiceImpl impl, ModeInfo purchase, boolean isRetry, int showType, Long tick) {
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

    /**
     * Forwards the order arguments plus the timer tick, which createOrderAfterRetry ignores.
     */
    public static void createOrderRetry(GooglePayServiceImpl impl, int isPaySuccess, ModeInfo purchase, List devIdLis, String currencyOrderNum, String price,
            ServicePackageBean productDetails, boolean isRetry, int isAutoRenew, String type, String content, Long tick) {
        try {
            impl.createOrderAfterRetry(isPaySuccess, purchase, devIdLis, currencyOrderNum, price, productDetails, isRetry, isAutoRenew, type, content, tick);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The getters let helper objects read the stored callbacks, the current client, the coupon and
     * the remaining retry counts without reaching private fields directly.
     */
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

    public static void setUnConfirmedPurchase(GooglePayServiceImpl impl, ModeInfo unConfirmedPurchase) {
        impl.unConfirmedPurchase = unConfirmedPurchase;
    }

    public static void setUnCreatePurchase(GooglePayServiceImpl impl, ModeInfo unCreatePurchase) {
        impl.unCreatePurchase = unCreatePurchase;
    }

    /**
     * These run the private price readers with their side effects: formattedPriceOf also
     * overwrites currencyCode, and realPriceOf also stores the price in priceMap or
     * activitypriceMap.
     */
    public static String priceCurrencyCodeOf(GooglePayServiceImpl impl, ProductDetails skuDetail) {
        return impl.getPriceCurrencyCode(skuDetail);
    }

    public static String formattedPriceOf(GooglePayServiceImpl impl, ProductDetails skuDetail) {
        return impl.getFormattedPrice(skuDetail);
    }

    public static BigDecimal realPriceOf(GooglePayServiceImpl impl, ProductDetails skuDetail, String offerId) {
        return impl.getRealPrice(skuDetail, offerId);
    }

    /**
     * The call helpers run private flow methods; callRetryHandlePurchase and callRetryCreateOrder
     * only schedule work while their counters are above 0.
     */
    public static void callRetryHandlePurchase(GooglePayServiceImpl impl, ModeInfo purchase, boolean isRetry, int showType) {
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

    /**
     * Unlike the other helpers, this one takes the instance as its third argument, and the
     * arguments are reordered into retryCreateOrder's order.
     */
    public static void callRetryCreateOrder(int isPaySuccess, int isAutoRenew, GooglePayServiceImpl impl, ServicePackageBean productDetails, String currencyOrderNum, String price,
            String type, String content, List devIdLis, ModeInfo purchase, boolean isRetry) {
        impl.retryCreateOrder(isPaySuccess, purchase, devIdLis, currencyOrderNum, price, productDetails, isRetry, isAutoRenew, type, content);
    }

    public static void callUpdate(GooglePayServiceImpl impl, Activity activity, ProductDetails skuDetail) {
        impl.update(activity, skuDetail);
    }

    public static ModeInfo convertPurchase(GooglePayServiceImpl impl, Purchase purchase) {
        return impl.toGooglePurchase(purchase);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void startConnection(Context context, ModeCallback googlePayCallback) {
        PayLog.print(TAG,"--->GooglePay--开始连接");
        //谷歌支付回调
        if (googlePayCallback != null) {
            this.callback = googlePayCallback;
        }
        // When already connected, nothing is rebuilt, although a non-null callback has just
        // replaced the stored one.
        if (isConnected) {
            return;
        }
        com.android.billingclient.api.PurchasesUpdatedListener purchasesUpdatedListener = this.purchasesUpdatedListener;
        //创建BillingClient
        // A null context or listener fails fast with IllegalArgumentException before the client
        // object is used.
        BillingClient billingClientImpl = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        // The field is assigned before startConnection, so code that handles the setup result
        // already sees the new client.
        this.billingClient = billingClientImpl;
        //连接billingClient
        DelegatingHandler billingClientStateListener = new DelegatingHandler(this, 8);
        // The library reports the setup result exactly once: at once when the client is already
        // connected, connecting or closed, or when the Play Store's billing service can't be bound
        // (as on a device without a valid Play Store), and otherwise once the bound service answers.
        // A lost connection clears isConnected, so the next startConnection builds a new client.
        billingClientImpl.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The setup result goes to the DelegatingHandler created with this instance. This
                // listener only clears isConnected and never sets it to true.
                billingClientStateListener.onBillingSetupFinished(billingResult);
            }

            @Override
            public void onBillingServiceDisconnected() {
                isConnected = false;
            }
        });
    }

    @Override
    public void handlePurchase(ModeInfo purchase, boolean isRetry, int showType) {
        // Each external call starts with three retries; retryHandlePurchase re-enters through
        // handlePurchaseImpl, which leaves the counter as it is.
        retryHandlePurchaseMax = 3;
        handlePurchaseImpl(purchase, isRetry, showType);
    }

    /**
     * 处理支付，需要区分订阅和购买
     *
     * @param purchase
     */
    public void handlePurchaseImpl(ModeInfo purchase, boolean isRetry, int showType) {
        // The split uses only enabled, which toGooglePurchase fills from isAutoRenewing. An
        // auto-renewing purchase goes to acknowledgement, and any other purchase is consumed.
        if (purchase.enabled) {
            // 如果是订阅，需要确认
            handleSubscriptionPurchase(purchase, isRetry, showType);
        } else {
            // 如果是购买，只需要消耗
            handleOncePurchase(purchase, isRetry);
        }
    }


    @Override
    public void handleSubscriptionPurchase(ModeInfo purchase, boolean isRetry, int showType) {
        PayLog.print(TAG,"--->GooglePay--订阅和非消耗品--开始确认:" + purchase.location);
        // The same handler type is used for product-detail queries. Here subscribed carries isRetry,
        // mode carries showType and target carries the purchase.
        ProductDetailsHandler listener = new ProductDetailsHandler();
        listener.owner = this;
        listener.subscribed = isRetry;
        listener.mode = showType;
        listener.target = purchase;
        // modeType holds the purchase state, and 1 is the library's PURCHASED state. Pending
        // purchases and purchases already acknowledged fall through without a call, so the
        // listener is never invoked for them.
        if (purchase.modeType == 1) {
            if (!purchase.selected) {
                String purchaseToken = purchase.location;
                // A null token throws IllegalArgumentException. The client reports a client that is
                // not ready, or an empty token, through the listener.
                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                // The result reaches the handler's onPurchaseResult, which still holds isRetry,
                // showType and the purchase set above.
                this.billingClient.acknowledgePurchase(acknowledgeParams, listener::onPurchaseResult);
                return;
            }
        }
    }
    @Override
    public void handleOncePurchase(ModeInfo purchase, boolean isRetry) {
        // Set on every consume attempt and never cleared in this class.
        tag = true;
        String token = purchase.location;
        // A null token throws IllegalArgumentException; a client that is not ready reports
        // through the listener.
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
        OneTimePurchaseListener listener = new OneTimePurchaseListener(this, isRetry, purchase);
        // The token the library passes back is dropped, because the listener already holds the
        // purchase and isRetry.
        this.billingClient.consumeAsync(params, (result, purchaseToken) -> listener.onConsumeResult(result));
    }

    @Override
    public void queryAndLaunch(Activity activity, CompletionCallback callback, String productId, boolean isSubscription, boolean isNet, String couponSign) {
        // The callback, coupon and product id are stored before the connection check.
        // launchBilling later reads couponSign, and createOrderImpl sends productId.
        this.launchBillingCallback = callback;//回调监听
        this.couponSign = couponSign;
        this.productId = productId;
        if (isConnected && billingClient != null) { //已连接
            PayLog.print(TAG,"--->GooglePay--已连接，开始查询产品: " + productId+"; "+isSubscription);
            // isNet selects mode 2, otherwise mode 1; the value travels to the details handler.
            queryProductDetails(activity,productId, isSubscription, isNet?2:1);
        } else {
            PayLog.print(TAG,"--->GooglePay--未连接到 GooglePlay");
            // When not connected, the caller hears onComplete at once and no query is made.
            if(launchBillingCallback != null) {
                launchBillingCallback.onComplete();
            }
        }
    }

    @Override
    public void queryPurchasesAsync() {
    }

    @Override
    public void queryPurchasesAsync(ActionCallback queryPurchasesCallback) {
        this.queryPurchasesCallback = queryPurchasesCallback;
        queryPurchasesAsyncTag = true;
        // When the client is not ready, the stored callback is never called for this request.
        if(!billingClient.isReady()) {
            Log.e(TAG,"queryPurchases: BillingClient is not ready");
            return;
        }
        queryPurchasesAsyncTag = false;
        BillingClient billingClient = this.billingClient;
        // The callback hears once the store has answered the subscription purchase query.
        PurchasesResponseListener responseAdapter = (billingResult, purchases) -> {
            PayLog.print(TAG, "--->GooglePay--查询交易: " + billingResult.getResponseCode() + "; size: " + purchases.size());
            // The callback runs whatever the response code was; the purchase list itself is only
            // logged, never passed on.
            if (queryPurchasesCallback != null) {
                queryPurchasesCallback.onAction();
            }
        };
        // Only the subs product type is queried, so one-time purchases do not appear in this
        // result.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), responseAdapter);
    }

    @Override
    public void queryProductListDetails(List<ServicePackageBean> productList, ListCallback callback) {
        List<QueryProductDetailsParams.Product> oncePurchaseProductList = new ArrayList<>();
        List<QueryProductDetailsParams.Product> subscribePurchaseProductList = new ArrayList<>();
        // Only products with pay type 3 are sent to the store. Each one adds its own id and, when
        // present, its discount id under the same type; a discount id of the text "null" counts as
        // absent. Example: a subscription with a discount id adds two subs entries, and a one-time
        // product without one adds one inapp entry.
        if (productList != null && productList.size() > 0) {
            for (ServicePackageBean product : productList) {
                if (product.getPayType() != 3) {
                    continue;
                }
                if (product.isSubscribe()) {
                    QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder.setProductId(product.getProductId());
                    productBuilder.setProductType("subs");
                    subscribePurchaseProductList.add(productBuilder.build());
                    String discountProductId = product.getDiscountProductId();
                    if (!TextUtils.isEmpty(discountProductId) && !"null".equals(discountProductId)) {
                        QueryProductDetailsParams.Product.Builder productBuilder2 = QueryProductDetailsParams.Product.newBuilder();
                        productBuilder2.setProductId(product.getDiscountProductId());
                        productBuilder2.setProductType("subs");
                        subscribePurchaseProductList.add(productBuilder2.build());
                    }
                } else {
                    QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder.setProductId(product.getProductId());
                    productBuilder.setProductType("inapp");
                    oncePurchaseProductList.add(productBuilder.build());
                    String discountProductId = product.getDiscountProductId();
                    if (!TextUtils.isEmpty(discountProductId) && !"null".equals(discountProductId)) {
                        QueryProductDetailsParams.Product.Builder productBuilder2 = QueryProductDetailsParams.Product.newBuilder();
                        productBuilder2.setProductId(product.getDiscountProductId());
                        productBuilder2.setProductType("inapp");
                        oncePurchaseProductList.add(productBuilder2.build());
                    }
                }
            }
        }

        // Dropping the earlier subscription keeps a slower older query from calling back after a
        // newer one.
        if (queryProductListDisposable != null && !queryProductListDisposable.isDisposed()) {
            queryProductListDisposable.dispose();
        }

        // zip emits only after both the one-time and subscription queries finish. An empty list
        // emits at once, so both sides emit. The work runs on IO and results arrive on the main
        // thread.
        io.reactivex.Observable observable = io.reactivex.Observable.zip(
                queryDetails(oncePurchaseProductList),
                queryDetails(subscribePurchaseProductList),
                (BiFunction<List<ProductDetails>, List<ProductDetails>, List<ProductDetails>>) (onceList, subscribeList) -> {
                    // The combined list holds one-time details first and subscription details
                    // after them, each side in the order its query returned.
                    List<ProductDetails> productDetailsList = new ArrayList<>();
                    if (onceList != null && onceList.size() > 0) {
                        productDetailsList.addAll(onceList);
                    }
                    if (subscribeList != null && subscribeList.size() > 0) {
                        productDetailsList.addAll(subscribeList);
                    }
                    return productDetailsList;
                }
        )
                .subscribeOn(SchedulerProvider.IO)
                .observeOn(AndroidSchedulers.mainThread());

        // TaggedHolder receives the product list, the callback and the combined details. No error
        // consumer is given, so an error goes to RxJava's global error handler.
        TaggedHolder resultHandler = new TaggedHolder(this, productList, callback, 8, false);
        EventSubscriber observer = new EventSubscriber(resultHandler, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        observable.subscribe(observer);
        // The observer is itself the disposable, so the next call can cancel it.
        queryProductListDisposable = observer;
    }

    /**
     * Emits the details of the products once the store answers; an empty product list emits an
     * empty list at once and skips the query (the store refuses an empty query), and a failed
     * query emits an empty list.
     */
    private io.reactivex.Observable queryDetails(List<QueryProductDetailsParams.Product> productList) {
        return io.reactivex.Observable.create(emitter -> {
            List<ProductDetails> list = new ArrayList<>();
            if (productList.isEmpty()) {
                PayLog.print(TAG, "--->GooglePay--查询产品列表: 列表为空");
                emitter.onNext(list);
                return;
            }
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            // billingClient is read when the observable is subscribed on the IO scheduler, not
            // when queryDetails is called.
            billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
                PayLog.print(TAG, "--->GooglePay--查询产品列表: code: " + billingResult.getResponseCode());
                // Response code 0 is OK. Any other code still emits, so zip is never left waiting
                // on this side.
                if (billingResult.getResponseCode() == 0 && productDetailsList != null) {
                    list.addAll(productDetailsList);
                }
                emitter.onNext(list);
            });
        });
    }


    @Override
    public String getShowPrice(ServicePackageBean productDetails) {
        // Lookup order is the offer price from activitypriceMap, then the base price from
        // priceMap, then the package's own money value, and "--" for a null package. Example: once
        // getRealPrice stores 2.99 for offer "promo" on product p, p shows 2.99 even if priceMap
        // holds 9.99.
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
        // Status 0 clears both maps, 1 clears only base prices, and 2 clears only offer prices;
        // any other value changes nothing.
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
        // These reads also overwrite currencyCode and cache the price in a price map. The symbol
        // and price kept here are the ones createOrderImpl later sends.
        currencySymbol = getSymbol(getFormattedPrice(skuDetail));
        currencyPrice = getRealPrice(skuDetail, couponSign).toString();
        PayLog.log(Log.INFO,TAG,"--->GooglePay--currencySymbol:",currencySymbol);
        PayLog.log(Log.INFO,TAG,"--->GooglePay--couponSign:",couponSign);
        List<ProductDetails.SubscriptionOfferDetails> offersList = skuDetail.getSubscriptionOfferDetails();
        String selectedOfferToken = "";
        // The offer whose id equals couponSign wins; otherwise the last offer with an empty id is
        // used. Example: offers (empty id, token A) and ("promo", token B) give B for couponSign
        // "promo" and A for any other coupon.
        if (offersList != null && !offersList.isEmpty()) {
            Iterator iterator = skuDetail.getSubscriptionOfferDetails().iterator();
            String firstOfferToken = "";
            while (iterator.hasNext()) {
                ProductDetails.SubscriptionOfferDetails offerDetails = (ProductDetails.SubscriptionOfferDetails) iterator.next();
                String offerId = offerDetails.getOfferId();
                String offerToken = offerDetails.getOfferToken();
                // couponSign is dereferenced here, so it must be non-null whenever the product has
                // subscription offers.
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
        if (isSubscription) {
            //订阅，传token
            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            paramsBuilder.setProductDetails(skuDetail);
            // A subscription cannot launch without an offer token. An empty token throws before
            // the flow starts, and the launch callback is not called in that case.
            if (TextUtils.isEmpty(selectedOfferToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            paramsBuilder.setOfferToken(selectedOfferToken);
            productDetailsParamsList = new BillingFlowParams.ProductDetailsParams[]{
                    paramsBuilder.build()
            };
        } else {
            //内购，不传token
            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
            // One-time products are launched without an offer token.
            paramsBuilder.setProductDetails(skuDetail);
            productDetailsParamsList = new BillingFlowParams.ProductDetailsParams[]{
                    paramsBuilder.build()
            };
        }

        List<BillingFlowParams.ProductDetailsParams> productDetailsParams = new ArrayList<>(1);
        Collections.addAll(productDetailsParams, productDetailsParamsList);

        // The builder starts with empty subscription-update params, which a new purchase needs.
        BillingFlowParams.Builder billingFlowParams = BillingFlowParams.newBuilder();
        billingFlowParams.setProductDetailsParamsList(new ArrayList<>(productDetailsParams));
        // Marks the shown price as personalized for this buyer on the purchase screen.
        billingFlowParams.setIsOfferPersonalized(true);
        BillingFlowParams billingFlowParamsw = billingFlowParams.build();
        PayLog.print(TAG,"--->GooglePay--开始启动支付");
        // This report is sent before every launch attempt, whatever its outcome.
        EventReporter.reportPayError("google",skuDetail.getProductId()+"--"+getFormattedPrice(skuDetail),selectedOfferToken, "unkown");
        // Response code 0 means the purchase screen started. The purchase result arrives later
        // through the purchases-updated listener, not here.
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

    private void update(Activity mActivity, ProductDetails skuDetail) {
        List<ProductDetails.SubscriptionOfferDetails> offersList = skuDetail.getSubscriptionOfferDetails();
        // The first offer's token is read without checking the list, so the product must have at
        // least one subscription offer.
        String firstOfferToken = offersList.get(0).getOfferToken();
        BillingFlowParams.Builder billingFlowParams = BillingFlowParams.newBuilder();
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        paramsBuilder.setProductDetails(skuDetail);
        if (TextUtils.isEmpty(firstOfferToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
        }
        paramsBuilder.setOfferToken(firstOfferToken);
        BillingFlowParams.ProductDetailsParams[] productDetailsParamsList = new BillingFlowParams.ProductDetailsParams[]{
                paramsBuilder.build()
        };
        List<BillingFlowParams.ProductDetailsParams> productDetailsParams = new ArrayList<>(1);
        Collections.addAll(productDetailsParams, productDetailsParamsList);
        billingFlowParams.setProductDetailsParamsList(new ArrayList<>(productDetailsParams));
        String oldSkuPurchaseToken = old_purchase_token; // 旧订单token
        boolean noExternalTransactionId;
        // No external transaction id is ever passed, so TextUtils.isEmpty(null) makes hasOldToken
        // depend on old_purchase_token alone and makes noExternalTransactionId true. An empty
        // token throws the second exception, and a non-empty token launches.
        boolean hasOldToken = !TextUtils.isEmpty(oldSkuPurchaseToken) || !TextUtils.isEmpty(null);
        noExternalTransactionId = TextUtils.isEmpty(null);
        if (hasOldToken && !noExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        } else if (!hasOldToken && noExternalTransactionId) {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        } else {
            // Replacement mode 5 is written into the update params together with the old token.
            BillingFlowParams.SubscriptionUpdateParams subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldSkuPurchaseToken)
                    .setReplaceProrationMode(5)
                    .build();
            billingFlowParams.setSubscriptionUpdateParams(subscriptionUpdateParams);
            // Unlike launchBilling, this path leaves currencySymbol and currencyPrice unchanged,
            // so an order created afterwards uses the values from the last launchBilling.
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
        QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
        QueryProductDetailsParams.Product.Builder product = QueryProductDetailsParams.Product.newBuilder();
        product.setProductId(productId);
        // isSubscription picks the store product type, and the same flag reaches the handler as
        // subscribed.
        product.setProductType(isSubscription ? "subs" : "inapp");
        QueryProductDetailsParams.Product productx = product.build();
        QueryProductDetailsParams.Product[] param = new QueryProductDetailsParams.Product[]{productx};
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>(1);
        Collections.addAll(productList, param);
        builder.setProductList(productList);
        QueryProductDetailsParams productDetailsParams = builder.build();
        BillingClient billingClient = this.billingClient;
        // Each query gets its own handler, so overlapping queries keep their own mode and
        // activity.
        ProductDetailsHandler responseHandler = new ProductDetailsHandler();
        responseHandler.owner = this;
        responseHandler.mode = retryCreateOrderTime;
        responseHandler.target = mActivity;
        responseHandler.subscribed = isSubscription;
        billingClient.queryProductDetailsAsync(productDetailsParams, responseHandler);
    }


    private void createOrderImpl(int isPaySuccess, ModeInfo purchase, List<String> devIdLis, String currencyOrderNum, String price, ServicePackageBean productDetails, boolean isRetry, int isAutoRenew, String type, String content) {
        PayLog.log(Log.INFO, TAG, "--->GooglePay--createOrderImpl--", "purchase: " + purchase.toString());
        PayLog.log(Log.INFO, TAG, "--->GooglePay--createOrderImpl--", "devIdLis: " + getIdStr(devIdLis));
        PayLog.log(Log.INFO,TAG,"--->GooglePay--createOrderImpl--", "currencySymbol: "+currencySymbol);
        // getPayProductId reports the discount id when the package is on the new discount sale.
        // productDetails must be non-null here, because getMealType is called on it directly.
        EventReporter.reportOrderPay(CommonUtils2.toJsonArrayString(devIdLis), getPayProductId(productDetails), productDetails.getMealType(), 3, display, operationId, type);
        DeviceManager2 instance = DeviceManager2.getInstance();
        // PayOrderCallback receives every argument of this call together with the instance.
        PayOrderCallback orderCallback = new PayOrderCallback(isPaySuccess, isAutoRenew, this, productDetails, price, type, currencyOrderNum, content, devIdLis, purchase, isRetry);
        // Pay type 3 is sent, matching the filter in queryProductListDetails. The price comes from
        // getOrderPrice, the product id from the last query rather than from productDetails, and
        // the symbol and code from the last price read. purchase supplies the quantity (count),
        // order id (name) and token (location).
        UserRequestManager.getInstance().createOrder(isPaySuccess, devIdLis, currencyOrderNum, 3, packageId, getOrderPrice(price), purchase.count, productId,
                purchase.name, purchase.location, isAutoRenew, currencySymbol, currencyCode, "", type, orderCallback, instance);
    }
    private void createOrderImpl4G(ModeInfo purchase, TrafficPacketBean.PackageListDTO productDetails, boolean isRetry, int isPaySuccess, List<String> devIdLis, String currencyOrderNum) {

    }
    private String dealFormattedPrice(String v) {
        String result = v;
        if (!TextUtils.isEmpty(v)) {
            // With both separators, the comma is taken as grouping and dropped: "1,234.56" becomes
            // "1234.56". Otherwise a comma is taken as the decimal mark: "12,99 €" becomes
            // "12.99€". Spaces go in both cases, and empty or null input is returned as is.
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

    private String getFormattedPrice(ProductDetails skuDetail) {
        String formattedPrice = "";
        if (skuDetail == null) {
            return formattedPrice;
        } else {
            PayLog.log(Log.INFO,TAG,"--->GooglePay--ProductId: ",skuDetail.getProductId());
            // A one-time offer sets the code and text first. Subscription offers, read next,
            // override both from the first offer's first pricing phase. Either way the
            // currencyCode field is overwritten as a side effect.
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
                // With more than one phase, a first-phase text with no digit is replaced by the
                // second phase's text, for example "Free" then "$4.99" gives "$4.99". currencyCode
                // keeps the first phase's code.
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

    private String getPriceCurrencyCode(ProductDetails skuDetail) {
        // Unlike getFormattedPrice, this reads into a local and leaves the currencyCode field
        // alone. Null input returns null, and a product with neither offer kind returns an empty
        // string.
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
                // An empty first-phase code falls back to the second phase when there is one.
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
            // A zero first phase falls back to the second phase: phases of 0 and 4990000 micros
            // give 4.99.
            if (priceAmountMicros == 0 && offersList.get(0).getPricingPhases().getPricingPhaseList().size() > 1) {
                priceAmountMicros = ((ProductDetails.PricingPhase) offersList.get(0).getPricingPhases().getPricingPhaseList().get(1)).getPriceAmountMicros();
            }
            PayLog.log(Log.INFO,TAG,"--->GooglePay--priceAmountMicros2: ",String.valueOf(priceAmountMicros));
        }
        if (priceAmountMicros > 0) {
            // Micros are divided by one million to two decimals, rounding up: 1234567 becomes 1.24
            // and 4990000 stays 4.99. A zero amount returns 0.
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
            // Example with an empty offerId: a base plan with one phase of recurrence 1 at 9990000
            // micros gives 9.99. With offerId "promo", only that offer's recurrence-2 phases
            // count, so an intro phase of 2990000 gives 2.99 and a later recurrence-1 phase is
            // ignored.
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
        // The result is cached under the product id for getShowPrice, the base price in priceMap
        // and the offer price in activitypriceMap. A later call for the same product overwrites
        // the entry.
        if (TextUtils.isEmpty(offerId)) {
            priceMap.put(productId,realPrice.toString());
        } else {
            activitypriceMap.put(productId,realPrice.toString());
        }
        return realPrice;
    }

    private String getSymbol(String formattedPriceo) {
        // Text shorter than three characters gives an empty symbol. Otherwise digits and dots are
        // removed from the normalized text, so "$4.99" gives "$", "12,99 €" gives "€" and
        // "US$1,234.56" gives "US$".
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

    private String getIdStr(List<String> devids) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each id is followed by an underscore, so ["a", "b"] gives "a_b_", and a null or empty
        // list gives an empty string; the result is used only in createOrderImpl's log line.
        if(devids != null && devids.size() > 0) {
            for (String tmp : devids) {
                stringBuilder.append(tmp);
                stringBuilder.append("_");
            }
        }

        return stringBuilder.toString();
    }

    private String getOrderPrice(String price) {
        // Only the exact text "0" passes through. Any other price is replaced by currencyPrice
        // from the last launchBilling, so the price argument's own value is never sent.
        if ("0".equals(price)) {
            return "0";
        } else {
            return currencyPrice;
        }
    }

    private void retryCreateOrder(int isPaySuccess, ModeInfo purchase, List<String> devIdLis, String currencyOrderNum, String price, ServicePackageBean productDetails, boolean isRetry, int isAutoRenew, String type, String content) {
        // A retry is scheduled only while the counter is above 0; at 0 the call does nothing.
        if (retryCreateOrderMax > 0) {
            PayLog.log(Log.INFO,TAG,"--->GooglePay--retryCreateOrder--", "ProductId: " + (productDetails.getProductId()));
            CompositeDisposable compositeDisposable = this.compositeDisposable;
            // The timer fires once, one second later, on the IO scheduler. The ProductIdConsumer
            // built with 1 runs on that tick before the PurchaseResultConsumer, which holds every
            // order argument.
            io.reactivex.Observable timer = io.reactivex.Observable.timer(1L, TimeUnit.SECONDS, SchedulerProvider.IO);
            ProductIdConsumer countdown = new ProductIdConsumer(this, 1);
            PurchaseResultConsumer action = new PurchaseResultConsumer(isPaySuccess, isAutoRenew, this, productDetails, currencyOrderNum, price, type, content, devIdLis, purchase, isRetry);
            EventSubscriber observer = new EventSubscriber(action, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            // This follows RxJava's own subscribe: a NullPointerException passes through, a fatal
            // error is rethrown, and any other failure is reported to RxJavaPlugins and rethrown
            // wrapped in a NullPointerException.
            try {
                timer.doOnNext(countdown).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
            // The observer is added only after subscribe has returned normally.
            compositeDisposable.add(observer);
        }
    }

    private void decrementRetryCreateOrderMax(Long aLong) throws Exception {
        // Reached through decrementRetryCreateOrder; three decrements from the reset value of 3
        // stop further order retries.
        retryCreateOrderMax--;
    }

    private void createOrderAfterRetry(int isPaySuccess, ModeInfo purchase, List devIdLis, String currencyOrderNum, String price, ServicePackageBean productDetails, boolean isRetry, int isAutoRenew, String type, String content, Long aLong) throws Exception {
        // The tick is ignored. The order is created again with the same arguments, and the counter
        // is left as it is.
        createOrderImpl(isPaySuccess,purchase,devIdLis,currencyOrderNum,price,productDetails,isRetry,isAutoRenew,type,content);
    }

    private void retryHandlePurchase(ModeInfo purchase, boolean isRetry, int showType) {
        // Scheduled the same way as retryCreateOrder, but the consumer gets 0, and the tick
        // re-enters handlePurchaseImpl through handlePurchaseRetry with the original purchase,
        // isRetry and showType.
        if (retryHandlePurchaseMax > 0) {
            PayLog.log(Log.INFO,TAG,"--->GooglePay--retryHandlePurchase--", "purchase: ");
            CompositeDisposable compositeDisposable = this.compositeDisposable;
            io.reactivex.Observable timer = io.reactivex.Observable.timer(1L, TimeUnit.SECONDS, SchedulerProvider.IO);
            ProductIdConsumer countdown = new ProductIdConsumer(this, 0);
            ValueConsumer action = tick -> handlePurchaseRetry(this, purchase, isRetry, showType, (Long) tick);
            EventSubscriber observer = new EventSubscriber(action, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            try {
                timer.doOnNext(countdown).subscribe(observer);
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
        // Reached through decrementRetryHandlePurchase; handlePurchase sets it back to 3.
        retryHandlePurchaseMax--;
    }

    private void handlePurchaseAfterRetry(ModeInfo purchase, boolean isRetry, int showType, Long aLong) throws Exception {
        handlePurchaseImpl(purchase, isRetry, showType);
    }

    /**
     * Defaults when a key is missing: quantity 1, an empty orderId becomes null, and the token
     * falls back from "token" to "purchaseToken". acknowledged defaults to true, so a purchase
     * without that key is never acknowledged. A "productIds" array takes precedence over a single
     * "productId". In the ModeInfo, count holds the quantity, name the orderId, location the
     * token, enabled autoRenewing, modeType the purchase state, selected acknowledged and items
     * the product ids.
     */
    private ModeInfo toGooglePurchase(Purchase purchase) {
        ModeInfo gp = new ModeInfo();
        gp.count = purchase.getQuantity();
        gp.name = purchase.getOrderId();
        gp.location = purchase.getPurchaseToken();
        gp.enabled = purchase.isAutoRenewing();
        // getPurchaseState gives 1 for a completed purchase and 2 for a pending one;
        // handleSubscriptionPurchase acts only on 1.
        gp.modeType = purchase.getPurchaseState();
        gp.selected = purchase.isAcknowledged();
        // The product list is copied into a new ArrayList, so changing items does not touch the
        // Purchase.
        ArrayList productIds = new ArrayList(purchase.getProducts());
        gp.items = productIds;

        return gp;
    }

    @Override
    public void queryProductList4GDetails(List<TrafficPacketBean.PackageListDTO> productList, Marker googlePayProductDetailsResponseListener) {

    }

    @Override
    public void createGooglePayOrder(int isPaySuccess, ModeInfo purchase, List<String> devIdLis, String currencyOrderNum, String price, ServicePackageBean productDetails, boolean isRetry, int isAutoRenew, String type, String content) {
        // Each new order request gets a fresh budget of three retries and is then created at once.
        retryCreateOrderMax = 3;
        createOrderImpl(isPaySuccess,purchase,devIdLis,currencyOrderNum,price,productDetails,isRetry,isAutoRenew,type,content);
    }

    @Override
    public void createGooglePayOrder4G(ModeInfo purchase, TrafficPacketBean.PackageListDTO productDetails, boolean isRetry, int isPaySuccess, List<String> devIdLis, String currencyOrderNum) {
        retryCreateOrderMax = 3;
        createOrderImpl4G(purchase,productDetails,isRetry,isPaySuccess,devIdLis,currencyOrderNum);
    }
    @Override
    public String getCurrencyOrderNum() {

        return currencyOrderNum;
    }

    public String getPayProductId(ServicePackageBean productDetails) {
        // A null package gives an empty id. A package on the new discount sale gives its discount
        // product id, and any other package its regular id.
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
        // Stores the coupon and product id like queryAndLaunch but keeps the current
        // launchBillingCallback and passes no activity and mode 3. When not connected it only logs
        // and calls nothing.
        this.couponSign = couponSign;
        this.productId = productId;
        if (isConnected && billingClient != null) { //已连接
            PayLog.print(TAG,"--->GooglePay--已连接，开始查询产品: " + productId+"; "+isSubscription);
            queryProductDetails(null,productId, isSubscription, 3 );
        } else {
            PayLog.print(TAG,"--->GooglePay--未连接到 GooglePlay");
        }
    }

    private void recordAction(BillingResult billingResult, List<ProductDetails> skuDetailsList) {
        // Any exception while building or submitting the event is printed and swallowed, so
        // reporting never breaks the caller.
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
                        // For each product, values from the first subscription offer's first phase
                        // override the one-time values, as in getFormattedPrice but without its
                        // digit fallback.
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
            // The event carries the billing result text, the number of products and the JSON array
            // of their ids and prices.
            EventRecord record = EventReporter.EVENT_070509.copy();
            record.putExtra("billing", billing);
            record.putObject(size, "size");
            record.putExtra("info", info);
            EventReporter.submitEvent(record);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, is thrown as it is.
     * Callers write throw sneakyThrow(t) so the compiler treats that path as ending there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
