/*
 * Manages the Play Billing purchase cycle for cloud-storage, AI and traffic service packages
 * through one shared singleton. Product lists are priced by querying product details and parsing
 * the localized price strings back into the package beans. After the billing flow produces a
 * purchase, a create-order call reports it to the server, and the purchase is then consumed or
 * acknowledged. Failed server or billing calls are retried after a one-second delay, and results
 * reach the registered GooglePayCallback. The BillingClient, connection flag, currency fields and
 * retry counters are shared state, so startConnection must succeed before any query or launch
 * method is used.
 */
package com.fenrofen.base.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.common.internal.ImmutableList;
import com.fenrofen.base.entity.app_bean.TrafficPacketBean;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.callback.IPayCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * Singleton that owns the one BillingClient used for the whole app. It also holds the currency and
 * order fields written by the price queries and read when orders are created.
 */
public class GooglePayManager {
    private static final String TAG = "GooglePlayManager";
    /**
     * Holds the delayed retry timers for order creation and purchase handling; nothing in this
     * class clears or disposes it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Defaults that stay in use until a price lookup replaces them: launchBilling writes the
     * symbol, and getFormattedPrice writes the code.
     */
    private String currencySymbol = "$";
    private String currencyCode = "USD";
    /**
     * Order number returned by the server after a successful cloud or traffic order; the AI order
     * path leaves it unchanged.
     */
    public String currencyOrderNum = "";

    /**
     * Replaces the listener that receives purchase updates, payment results and order failures;
     * startConnection can also set it.
     */
    public void setCallback(GooglePayCallback callback) {
        this.callback = callback;
    }

    private GooglePayCallback callback;
    private BillingClient billingClient;
    /**
     * Current subscriptions of the two product-list queries, kept so a new query can dispose the
     * previous one before it starts.
     */
    private Disposable queryProductListDisposable;
    private Disposable queryProduct4GListDisposable;

    /**
     * Created eagerly, so getInstance always returns this same object with the same client and
     * counters.
     */
    private static final GooglePayManager instance = new GooglePayManager();
    /**
     * Passed to the BillingClient builder; it forwards each purchase update unchanged to whichever
     * callback is set when the update arrives, and drops it when none is set.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            if (callback != null) {
                callback.onPurchasesUpdated(billingResult, list);
            }
        }
    };
    /**
     * Last purchase whose consume or acknowledge still failed once its retries ran out.
     */
    private Purchase unConfirmedPurchase;
    /**
     * Last purchase whose server order could not be created once its retries ran out.
     */
    private Purchase unCreatePurchase;
    /**
     * Retry budgets shared by every order and every purchase in flight; the public entry points
     * reset them to 3, and each retry timer lowers them.
     */
    private int retryCreateOrderMax = 3;
    private int retryHandlePurchaseMax = 3;
    /**
     * Set only by the connection listener: true after a successful setup, false after a
     * disconnect. startConnection and queryAndLaunch check it.
     */
    public boolean isConnected = false;

    public static GooglePayManager getInstance() {
        return instance;
    }

    /**
     * Discounted product ids apply only to one-time packages; a subscription package always uses
     * its normal product id, even during a discount sale.
     */
    public String getPayProductId(ServicePackageBean servicePackageBean) {
        return servicePackageBean.isDiscountSale() && !servicePackageBean.isSubscribe() ? servicePackageBean.getDiscountProductId() : servicePackageBean.getProductId();
    }

    /**
     * Follows the same rule as getPayProductId, so the price always matches the product id that is
     * charged.
     */
    public BigDecimal getPayMoney(ServicePackageBean servicePackageBean) {
        return servicePackageBean.isDiscountSale() && !servicePackageBean.isSubscribe() ? servicePackageBean.getDiscountMoney() : servicePackageBean.getMoney();
    }


    /**
     * Entry point for reporting a completed cloud or AI purchase to the server; it resets the
     * order retry budget to 3 first, so every new purchase gets a full set of retries.
     */
    public void createGooglePayOrder(int isNvrProduct, Purchase purchase, List<String> devIdList, String money,
                                     ServicePackageBean servicePackageBean, boolean isUnpublished, int servicePackageType) {
        retryCreateOrderMax = 3;
        createOrderImpl(isNvrProduct, purchase, devIdList, money, servicePackageBean, isUnpublished, servicePackageType);
    }

    /**
     * Sends the purchase token, order id, quantity, chosen product id and the current currency
     * fields to the server. The callback result then decides whether to move on to consuming or
     * acknowledging, give up, or schedule a retry.
     */
    private void createOrderImpl(int isNvrProduct, Purchase purchase, List<String> devIdList, String money,
                                 ServicePackageBean servicePackageBean, boolean isUnpublished, int servicePackageType) {
        Logger.i(TAG, "--->GooglePay--createOrderImpl--", "purchase: " + purchase.toString());
        Logger.i(TAG, "--->GooglePay--createOrderImpl--", "devIdLis: " + getIdStr(devIdList));
        Logger.i(TAG, "--->GooglePay--createOrderImpl--", "currencySymbol: " + currencySymbol);
        // Type 0 goes to the cloud-storage order call, and every other type goes to the AI order
        // call.
        if (servicePackageType == 0) {//云
            FenrofenUser.getInstance().createCloudGooglePayOrder(isNvrProduct, devIdList, servicePackageBean.getId(), money, purchase.getQuantity(), getPayProductId(servicePackageBean),
                    purchase.getOrderId(), purchase.getPurchaseToken(), currencySymbol, currencyCode,
                    new IPayCallback() {
                        @Override
                        public void onSuccess(OrderInfo orderInfo) {
                            // On success the server order number is kept, and handling starts with
                            // code 1001, which is also the code used for every normal success.
                            currencyOrderNum = orderInfo.getOrderNum();
                            handlePurchase(purchase, isUnpublished, 1001);
                            //===== 结算 ======
                            EventRecorder.recordActionCreateOrderCloudStorage(3, getPayProductId(servicePackageBean) + "--" + currencySymbol + money + "--" + isNvrProduct + "--" + purchase.getQuantity() + "--" + purchase.getOrderId() + "--" + purchase.getPurchaseToken(), devIdList.toString(), 1001);
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            // These two codes skip retrying and go straight to purchase handling;
                            // the code is carried through, so an acknowledged subscription reports
                            // onRecovered(code) instead of onPaySuccess.
                            if (code == 1208 || code == 1209) {
                                handlePurchase(purchase, isUnpublished, code);
                            } else if (code == 1203 || code == 1205) {
                                // These codes are reported at once, with no retry, and
                                // unCreatePurchase is not set.
                                if (callback != null) {
                                    callback.onCreateOrderFailed(code, errorMsg);
                                }
                            } else {
                                // Any other error schedules another attempt while budget remains.
                                // After the budget is used up, the purchase is kept and the
                                // failure is reported with the last server code.
                                if (retryCreateOrderMax > 0) {
                                    retryCreateOrder(isNvrProduct, purchase, devIdList, money, servicePackageBean, isUnpublished, servicePackageType);
                                } else {
                                    // Only this retries-exhausted path records the purchase; the
                                    // immediate-failure codes above do not.
                                    unCreatePurchase = purchase;
                                    if (callback != null) {
                                        callback.onCreateOrderFailed(code, errorMsg);
                                    }
                                }
                            }
                            //===== 结算 ======
                            EventRecorder.recordActionCreateOrderCloudStorage(3, getPayProductId(servicePackageBean) + "--" + currencySymbol + money + "--" + isNvrProduct + "--" + purchase.getQuantity() + "--" + purchase.getOrderId() + "--" + purchase.getPurchaseToken(), devIdList.toString(), code);
                        }
                    });
        } else {//AI
            // Takes the same arguments as the cloud call, but the result is routed to the AI order
            // endpoint.
            FenrofenUser.getInstance().createAiGooglePayOrder(isNvrProduct, devIdList, servicePackageBean.getId(), money, purchase.getQuantity(), getPayProductId(servicePackageBean), purchase.getOrderId(),
                    purchase.getPurchaseToken(), currencySymbol, currencyCode, new IPayCallback() {

                        @Override
                        public void onSuccess(OrderInfo orderInfo) {
                            // Unlike the cloud path, the AI success path does not update
                            // currencyOrderNum.
                            handlePurchase(purchase, isUnpublished, 1001);
                            //===== 结算 ======
                            EventRecorder.recordActionCreateOrderCloudStorage(3, getPayProductId(servicePackageBean) + "--" + currencySymbol + money + "--" + isNvrProduct + "--" + purchase.getQuantity() + "--" + purchase.getOrderId() + "--" + purchase.getPurchaseToken(), devIdList.toString(), 1001);
                        }

                        @Override
                        public void onError(int code, final String errorMsg) {
                            if (code == 1208 || code == 1209) {
                                handlePurchase(purchase, isUnpublished, code);
                            } else if (code == 1203 || code == 1205 || code == 1211) {
                                // The AI path also treats 1211 as an immediate, non-retried
                                // failure.
                                if (callback != null) {
                                    callback.onCreateOrderFailed(code, errorMsg);
                                }
                            } else {
                                if (retryCreateOrderMax > 0) {
                                    retryCreateOrder(isNvrProduct, purchase, devIdList, money, servicePackageBean, isUnpublished, servicePackageType);
                                } else {
                                    unCreatePurchase = purchase;
                                    if (callback != null) {
                                        callback.onCreateOrderFailed(code, errorMsg);
                                    }
                                }
                            }
                            //===== 结算 ======
                            EventRecorder.recordActionCreateOrderCloudStorage(3, getPayProductId(servicePackageBean) + "--" + currencySymbol + money + "--" + isNvrProduct + "--" + purchase.getQuantity() + "--" + purchase.getOrderId() + "--" + purchase.getPurchaseToken(), devIdList.toString(), code);
                        }
                    });
        }

    }

    /**
     * Entry point for traffic-package purchases; it resets the shared order retry budget, as the
     * cloud and AI entry point does.
     */
    public void createGooglePayOrder4G(Purchase purchase, TrafficPacketBean.PackageListDTO packageListDTO,
                                       boolean isUnpublished, int servicePackageType, String deviceId, String deviceImei) {
        retryCreateOrderMax = 3;
        createOrderImpl4G(purchase, packageListDTO, isUnpublished, servicePackageType, deviceId, deviceImei);
    }

    /**
     * Only servicePackageType 2 sends anything. Any other type returns without a server call or a
     * callback.
     */
    private void createOrderImpl4G(Purchase purchase, TrafficPacketBean.PackageListDTO packageListDTO,
                                   boolean isUnpublished, int servicePackageType, String deviceId, String deviceImei) {
        Logger.i(TAG, "--->GooglePay--createOrderImpl--", "purchase: " + purchase.toString());
        Logger.i(TAG, "--->GooglePay--createOrderImpl--", "currencySymbol: " + currencySymbol);
        if (servicePackageType == 2) {//流量
            // Unlike the cloud and AI calls, price, currency code and symbol come from the package
            // DTO rather than from this manager's currency fields.
            FenrofenUser.getInstance().postTrafficPayOrderV2(
                    deviceId,
                    deviceImei,
                    packageListDTO.getId(),
                    packageListDTO.getMoney().toString(),
                    packageListDTO.getPayType() + "",
                    packageListDTO.getCurrencyCode(),
                    purchase.getPurchaseToken(),
                    purchase.getOrderId(),
                    packageListDTO.getCurrencySymbol(),
                    new IStringResultCallback() {
                        @Override
                        public void onSuccess(String json) {
                            // A null body or a JSON parse failure ends here: the stack trace is
                            // printed, and neither handling nor a callback follows.
                            if (json != null) {
                                try {
                                    OrderInfo orderInfo = JsonUtil.getOrderInfo(new BaseJSONObject(json));
                                    currencyOrderNum = orderInfo.getOrderNum();
                                    handlePurchase(purchase, isUnpublished, 1001);
                                    //===== 结算 ======
                                    EventRecorder.recordActionCreateOrderCloudStorage(3, packageListDTO.getId() + "--" + packageListDTO.getCurrencySymbol() + packageListDTO.getMoney().toString() + "--" + purchase.getOrderId() + "--" + purchase.getPurchaseToken(), deviceId + "----" + deviceImei, 1001);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String errorMsg) {

                            // Error codes are classified as in the cloud path, but retries go
                            // through retryCreateOrder4G so the traffic arguments are reused.
                            if (code == 1208 || code == 1209) {
                                handlePurchase(purchase, isUnpublished, code);
                            } else if (code == 1203 || code == 1205) {
                                if (callback != null) {
                                    callback.onCreateOrderFailed(code, errorMsg);
                                }
                            } else {
                                if (retryCreateOrderMax > 0) {
                                    retryCreateOrder4G(purchase, packageListDTO, isUnpublished, servicePackageType, deviceId, deviceImei);
                                } else {
                                    unCreatePurchase = purchase;
                                    if (callback != null) {
                                        callback.onCreateOrderFailed(code, errorMsg);
                                    }
                                }
                            }
                            //===== 结算 ======
                            EventRecorder.recordActionCreateOrderCloudStorage(3, packageListDTO.getId() + "--" + packageListDTO.getCurrencySymbol() + packageListDTO.getMoney().toString() + "--" + purchase.getOrderId() + "--" + purchase.getPurchaseToken(), deviceId + "----" + deviceImei, code);
                        }
                    });
        }

    }

    /**
     * Joins ids for logging, each followed by an underscore, for example ["a","b"] gives "a_b_"; a
     * null or empty list gives "".
     */
    private String getIdStr(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (String id : list) {
                sb.append(id);
                sb.append("_");
            }
        }
        return sb.toString();
    }

    /**
     * Waits one second on the io scheduler and then calls createOrderImpl again with the same
     * arguments. doAfterNext lowers the shared counter only after the retried call has been issued
     * from onNext.
     */
    private void retryCreateOrder(int isNvrProduct, Purchase purchase, List<String> devIdList, String money,
                                  ServicePackageBean servicePackageBean, boolean isUnpublished, int servicePackageType) {
        if (retryCreateOrderMax > 0) {
            Logger.i(TAG, "--->GooglePay--retryCreateOrder--", "ProductId: " + servicePackageBean.getProductId());
            // The timer is added to compositeDisposable so it stays referenced until it fires.
            compositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS, Schedulers.io())
                    .doAfterNext(v -> retryCreateOrderMax--)
                    .subscribe(v -> createOrderImpl(isNvrProduct, purchase, devIdList, money, servicePackageBean, isUnpublished, servicePackageType)));
        }
    }

    /**
     * Same one-second delayed retry as retryCreateOrder, but it re-enters the traffic order path.
     */
    private void retryCreateOrder4G(Purchase purchase, TrafficPacketBean.PackageListDTO packageListDTO,
                                    boolean isUnpublished, int servicePackageType, String deviceId, String deviceImei) {
        if (retryCreateOrderMax > 0) {
            Logger.i(TAG, "--->GooglePay--retryCreateOrder--", "ProductId: " + packageListDTO.getId());
            compositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS, Schedulers.io())
                    .doAfterNext(v -> retryCreateOrderMax--)
                    .subscribe(v -> createOrderImpl4G(purchase, packageListDTO, isUnpublished, servicePackageType, deviceId, deviceImei)));
        }
    }

    /**
     * Waits one second and runs handlePurchaseImpl again with the same arguments, lowering
     * retryHandlePurchaseMax after the attempt is issued; with no budget left it does nothing.
     */
    private void retryHandlePurchase(Purchase purchase, boolean isUnpublished, int code) {
        if (retryHandlePurchaseMax > 0) {
            Logger.i(TAG, "--->GooglePay--retryHandlePurchase--", "purchase: ");
            compositeDisposable.add(Observable.timer(1, TimeUnit.SECONDS, Schedulers.io())
                    .doAfterNext(v -> retryHandlePurchaseMax--)
                    .subscribe(v -> handlePurchaseImpl(purchase, isUnpublished, code)));
        }
    }

    /**
     * Called once per purchase after order creation or restoration; it resets the handling budget
     * to 3, while retries call handlePurchaseImpl directly so the budget keeps counting down.
     */
    private void handlePurchase(Purchase purchase, boolean isUnpublished, int code) {
        retryHandlePurchaseMax = 3;
        handlePurchaseImpl(purchase, isUnpublished, code);
    }

    private void handlePurchaseImpl(Purchase purchase, boolean isUnpublished, int code) {
        // Auto-renewing purchases are acknowledged; every other purchase is consumed, which also
        // makes a one-time product purchasable again.
        if (purchase.isAutoRenewing()) {
            handlePurchase2(purchase, isUnpublished, code);
        } else {
            handlePurchase1(purchase, isUnpublished);
        }
    }

    /**
     * Consumes the purchase by its token. Here isUnpublished only goes into the recorded event, so
     * success and final failure callbacks fire either way.
     */
    private void handlePurchase1(Purchase purchase, boolean isUnpublished) {

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
                //===== 结算 ======
                EventRecorder.recordActionPayResultCloudStorage(billingResult.getResponseCode() + "--" + isUnpublished, "google--" + purchase.getProducts());
                // OK reports onPaySuccess; any other response code retries while budget remains,
                // and otherwise keeps the purchase and reports onPayFailed(1).
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Logger.i(TAG, "--->GooglePay--一次性消耗品--确认购买成功");
                    if (callback != null) {
                        callback.onPaySuccess();
                    }
                } else {
                    Logger.i(TAG, "--->GooglePay--一次性消耗品--确认购买失败");
                    if (retryHandlePurchaseMax > 0) {
                        // Retries pass 1001 because the consume path makes no use of the incoming
                        // code.
                        retryHandlePurchase(purchase, isUnpublished, 1001);
                    } else {
                        unConfirmedPurchase = purchase;
                        if (callback != null) {
                            callback.onPayFailed(1);
                        }
                    }
                }
            }
        };

        GooglePayManager.getInstance().getBillingClient().consumeAsync(consumeParams, listener);
    }

    /**
     * 订阅和非消耗品
     */
    public void handlePurchase2(Purchase purchase, boolean isUnpublished, int code) {
        // Acknowledges a subscription or non-consumable purchase. isUnpublished mutes every
        // callback, and code picks between onRecovered and onPaySuccess on success.
        Logger.i(TAG, "--->GooglePay--订阅和非消耗品--开始确认:" + purchase.getPurchaseToken());
        AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                //===== 结算 ======
                EventRecorder.recordActionPayResultCloudStorage(billingResult.getResponseCode() + " " + isUnpublished + " " + code, "google--" + purchase.getProducts());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Logger.i(TAG, "--->GooglePay--订阅和非消耗品--确认购买成功");
                    // Silent handling, for example a subscription restored by queryPurchasesAsync,
                    // acknowledges without telling the callback.
                    if (callback != null && !isUnpublished) {
                        // Codes 1208 and 1209 come through from the create-order error path, so
                        // that case reports onRecovered rather than a fresh payment.
                        if (code == 1208 || code == 1209) {
                            callback.onRecovered(code);
                        } else {
                            callback.onPaySuccess();
                        }
                    }
                } else {
                    Logger.i(TAG, "--->GooglePay--订阅和非消耗品--确认购买失败");
                    // A failed acknowledge retries with the same code; once the budget is gone it
                    // keeps the purchase and reports onPayFailed(2), unless isUnpublished is set.
                    if (retryHandlePurchaseMax > 0) {
                        retryHandlePurchase(purchase, isUnpublished, code);
                    } else {
                        unConfirmedPurchase = purchase;
                        if (callback != null && !isUnpublished) {
                            callback.onPayFailed(2);
                        }
                    }
                }
            }
        };

        // Only a purchased and not yet acknowledged purchase is sent. A pending or already
        // acknowledged one returns here with no billing call and no callback.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                GooglePayManager.getInstance().getBillingClient().acknowledgePurchase(
                        acknowledgePurchaseParams, listener);
            }
        }
    }

    public BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Must succeed before any query, launch, consume or acknowledge call, because all of them use
     * billingClient, which is built here.
     */
    public void startConnection(@NonNull Context context, GooglePayCallback callback) {
        Logger.i(TAG, "--->GooglePay--开始连接");
        // A null callback keeps the previously set one, so callers reconnecting without a listener
        // do not erase it.
        if (callback != null) {
            this.callback = callback;
        }
        // While connected the existing client is reused; after a disconnect the flag is false and
        // a new client is built.
        if (isConnected) {
            return;
        }
        // Pending purchases must be enabled on the builder; purchasesUpdatedListener delivers the
        // outcome of every billing flow started through this client.
        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {//连接成功
                    Logger.i(TAG, "--->GooglePay--连接成功");
                    isConnected = true;
                    // Right after setup, subscriptions that were bought but never acknowledged are
                    // picked up and acknowledged silently.
                    queryPurchasesAsync();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // 连接失败
                Logger.i(TAG, "--->GooglePay--连接失败");
                // Only the flag is cleared; no reconnect is attempted here, so the next
                // startConnection call rebuilds the client.
                isConnected = false;
            }
        });
    }

    public void queryAndLaunch(Activity activity, String productId, boolean isSubsType) {
        queryAndLaunch(activity, productId, isSubsType, false);
    }

    /**
     * Does nothing unless a connection has been set up. isUpdate chooses a subscription
     * replacement instead of a new purchase.
     */
    public void queryAndLaunch(Activity activity, String productId, boolean isSubsType, boolean isUpdate) {
        if (!isConnected || billingClient == null) {
            Logger.i(TAG, "--->GooglePay--未连接到 GooglePlay");
            return;
        }

        Logger.i(TAG, "--->GooglePay--已连接，开始查询产品: " + productId + "; " + isSubsType);
        queryProductDetails(activity, productId, isSubsType, isUpdate);
    }

    /**
     * Queries a single product, "subs" or "inapp", and sends the first returned detail either to
     * launchBilling or to update.
     */
    public void queryProductDetails(Activity activity, String productId, boolean isSubsType, boolean isUpdate) {
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(
                                ImmutableList.of(
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(productId)
                                                .setProductType(isSubsType ? "subs" : "inapp")
                                                .build()))
                        .build();
        // 根据产品id查询商品详情
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(
                            @NonNull BillingResult billingResult,
                            @NonNull List<ProductDetails> productDetailsList) {
                        // A failed query is only logged; no callback reports it, so the caller
                        // sees no billing flow start.
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            Logger.i(TAG, "--->GooglePay--查询结果状态: " + billingResult.getResponseCode());
                            Logger.i(TAG, "--->GooglePay--查询结果消息: " + billingResult.getDebugMessage());
                        } else {
                            Logger.i(TAG, "--->GooglePay--查询回调个数: " + productDetailsList.size());
                            Logger.i(TAG, "--->GooglePay--查询回调: " + productDetailsList.get(0).getName());
                            Logger.i(TAG, "--->GooglePay--查询回调: " + productDetailsList.get(0).toString());
                            // isUpdate is passed through from queryAndLaunch to choose the
                            // replacement flow, which uses old_purchase_token.
                            if (isUpdate) {
                                update(activity, productDetailsList.get(0));
                            } else {
                                // 拉起支付流程
                                launchBilling(activity, productDetailsList.get(0));
                            }
                        }
                    }
                });
    }

    /**
     * Fills localized prices into the given beans: the product ids are split by type, both queries
     * run together, and the beans are updated in place before onQuerySuccess returns the same
     * list.
     */
    public void queryProductListDetails(List<ServicePackageBean> packageBeanList, final QueryProductCallback queryProductCallback) {
        final List<QueryProductDetailsParams.Product> products1 = new ArrayList<>();
        final List<QueryProductDetailsParams.Product> products2 = new ArrayList<>();
        // Each bean adds its product id, plus its discount product id when that id is non-empty
        // and not the literal text "null". One-time ids go to products1 and subscription ids to
        // products2.
        if (packageBeanList != null && packageBeanList.size() > 0) {
            for (ServicePackageBean servicePackageBean : packageBeanList) {
                if (servicePackageBean.isSubscribe()) {
                    products2.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(servicePackageBean.getProductId())
                            .setProductType("subs")
                            .build());
                    String discount = servicePackageBean.getDiscountProductId();
                    if (!TextUtils.isEmpty(discount) && !"null".equals(discount)) {
                        products2.add(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(servicePackageBean.getDiscountProductId())
                                .setProductType("subs")
                                .build());
                    }
                } else {
                    products1.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(servicePackageBean.getProductId())
                            .setProductType("inapp")
                            .build());
                    String discount = servicePackageBean.getDiscountProductId();
                    if (!TextUtils.isEmpty(discount) && !"null".equals(discount)) {
                        products1.add(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(servicePackageBean.getDiscountProductId())
                                .setProductType("inapp")
                                .build());
                    }
                }
            }
        }
        // Disposing the previous query means only the latest list query can update beans and fire
        // its callback.
        if (queryProductListDisposable != null && !queryProductListDisposable.isDisposed()) {
            queryProductListDisposable.dispose();
        }
        // zip waits for one list from each queryDetails call; both always emit, even when empty or
        // after an error, so the merge runs whenever both billing responses arrive.
        queryProductListDisposable = Observable.zip(queryDetails(products1), queryDetails(products2), new BiFunction<List<ProductDetails>, List<ProductDetails>, List<ProductDetails>>() {
                    @Override
                    public List<ProductDetails> apply(List<ProductDetails> productDetailsList1, List<ProductDetails> productDetailsList2) throws Exception {
                        List<ProductDetails> productDetailsList = new ArrayList<>();
                        // The merged list has one-time details first, then subscription details;
                        // either list may be empty.
                        if (productDetailsList1 != null && productDetailsList1.size() > 0) {
                            productDetailsList.addAll(productDetailsList1);
                        }
                        if (productDetailsList2 != null && productDetailsList2.size() > 0) {
                            productDetailsList.addAll(productDetailsList2);
                        }
                        return productDetailsList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ProductDetails>>() {
                    @Override
                    public void accept(List<ProductDetails> productDetails) throws Exception {
                        // Runs on the main thread, as set by observeOn, so the callback can touch
                        // UI directly.
                        if (productDetails != null && productDetails.size() > 0) {
                            for (ProductDetails productDetail : productDetails) {
                                Logger.i(TAG, "--->GooglePay--查询总个数: " + productDetails.size());
                                String formattedPrice = getFormattedPrice(productDetail);
                                if (packageBeanList != null && packageBeanList.size() > 0) {
                                    for (ServicePackageBean servicePackageBean : packageBeanList) {
                                        // A detail matching the normal product id sets money. A
                                        // detail matching the discount id sets discountMoney. Both
                                        // write the currency symbol, so the last matching detail
                                        // decides it.
                                        if (servicePackageBean.getProductId().equals(productDetail.getProductId())) {
                                            servicePackageBean.setMoney(getMoney(formattedPrice));
                                            servicePackageBean.setCurrencySymbol(getSymbol(formattedPrice));
                                        }
                                        if (productDetail.getProductId().equals(servicePackageBean.getDiscountProductId())) {
                                            servicePackageBean.setDiscountMoney(getMoney(formattedPrice));
                                            servicePackageBean.setCurrencySymbol(getSymbol(formattedPrice));
                                        }
                                    }
                                }
                            }
                            if (queryProductCallback != null) {
                                Logger.i(TAG, "--->GooglePay--查询回调个数: " + "回调成功");
                                queryProductCallback.onQuerySuccess(packageBeanList);
                            } else {
                                Logger.i(TAG, "--->GooglePay--查询回调为空");
                            }
                        } else {
                            // An empty merged list, whether from empty input or failed queries,
                            // reports onQueryFailed with an empty message.
                            if (queryProductCallback != null) {
                                Logger.i(TAG, "--->GooglePay--查询回调个数: " + "回调失败");
                                queryProductCallback.onQueryFailed("");
                            } else {
                                Logger.i(TAG, "--->GooglePay--查询回调为空");
                            }
                        }
                    }
                });


    }

    /**
     * Traffic-package counterpart of queryProductListDetails: it queries each package's product id
     * and writes money and currency symbol into matching DTOs in place.
     */
    public void queryProductList4GDetails(List<TrafficPacketBean.PackageListDTO> packageBeanList, final QueryProduct4GCallback queryProductCallback) {
        final List<QueryProductDetailsParams.Product> products1 = new ArrayList<>();
        final List<QueryProductDetailsParams.Product> products2 = new ArrayList<>();
        if (packageBeanList != null && packageBeanList.size() > 0) {
            for (TrafficPacketBean.PackageListDTO servicePackageBean : packageBeanList) {
                if (servicePackageBean.isSubscribe()) {
                    products2.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(servicePackageBean.getProductId())
                            .setProductType("subs")
                            .build());
                    // The check here reads the product id itself, so when it is non-empty that
                    // same id is added a second time with the same type.
                    String discount = servicePackageBean.getProductId();
                    if (!TextUtils.isEmpty(discount) && !"null".equals(discount)) {
                        products2.add(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(servicePackageBean.getProductId())
                                .setProductType("subs")
                                .build());
                    }
                } else {
                    products1.add(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(servicePackageBean.getProductId())
                            .setProductType("inapp")
                            .build());
                    String discount = servicePackageBean.getProductId();
                    if (!TextUtils.isEmpty(discount) && !"null".equals(discount)) {
                        products1.add(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(servicePackageBean.getProductId())
                                .setProductType("inapp")
                                .build());
                    }
                }
            }
        }
        if (queryProduct4GListDisposable != null && !queryProduct4GListDisposable.isDisposed()) {
            queryProduct4GListDisposable.dispose();
        }
        // Combined in the same way as the service-package query, one-time details first and
        // subscriptions second.
        queryProduct4GListDisposable = Observable.zip(queryDetails(products1), queryDetails(products2), new BiFunction<List<ProductDetails>, List<ProductDetails>, List<ProductDetails>>() {
                    @Override
                    public List<ProductDetails> apply(List<ProductDetails> productDetailsList1, List<ProductDetails> productDetailsList2) throws Exception {
                        List<ProductDetails> productDetailsList = new ArrayList<>();
                        if (productDetailsList1 != null && productDetailsList1.size() > 0) {
                            productDetailsList.addAll(productDetailsList1);
                        }
                        if (productDetailsList2 != null && productDetailsList2.size() > 0) {
                            productDetailsList.addAll(productDetailsList2);
                        }
                        return productDetailsList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ProductDetails>>() {
                    @Override
                    public void accept(List<ProductDetails> productDetails) throws Exception {
                        if (productDetails != null && productDetails.size() > 0) {
                            for (ProductDetails productDetail : productDetails) {
                                Logger.i(TAG, "--->GooglePay--查询总个数: " + productDetails.size());
                                String formattedPrice = getFormattedPrice(productDetail);
                                if (packageBeanList != null && packageBeanList.size() > 0) {
                                    for (TrafficPacketBean.PackageListDTO servicePackageBean : packageBeanList) {
                                        // Traffic DTOs match on product id only; there is no
                                        // discount field to fill.
                                        if (servicePackageBean.getProductId().equals(productDetail.getProductId())) {
                                            servicePackageBean.setMoney(getMoney(formattedPrice));
                                            servicePackageBean.setCurrencySymbol(getSymbol(formattedPrice));
                                        }
                                    }
                                }
                            }
                            if (queryProductCallback != null) {
                                Logger.i(TAG, "--->GooglePay--查询回调个数: " + "回调成功");
                                queryProductCallback.onQuerySuccess(packageBeanList);
                            } else {
                                Logger.i(TAG, "--->GooglePay--查询回调为空");
                            }
                        } else {
                            if (queryProductCallback != null) {
                                Logger.i(TAG, "--->GooglePay--查询回调个数: " + "回调失败");
                                queryProductCallback.onQueryFailed("");
                            } else {
                                Logger.i(TAG, "--->GooglePay--查询回调为空");
                            }
                        }
                    }
                });


    }

    /**
     * Wraps one asynchronous details query as an Observable that emits exactly one list and never
     * completes, which is all that zip needs.
     */
    private Observable<List<ProductDetails>> queryDetails(List<QueryProductDetailsParams.Product> products) {
        return Observable.create(new ObservableOnSubscribe<List<ProductDetails>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ProductDetails>> emitter) throws Exception {

                List<ProductDetails> productDetailsList = new ArrayList<>();
                // An empty product list emits an empty result without calling billing, so zip is
                // not left waiting on a type that has no products.
                if (products.size() == 0) {
                    emitter.onNext(productDetailsList);
                    return;
                }

                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(
                                        products
                                )
                                .build();
                // 根据产品id查询商品详情
                billingClient.queryProductDetailsAsync(
                        queryProductDetailsParams,
                        new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> resultList) {
                                // On OK the billing result list is emitted as is; on failure, an
                                // empty list is emitted so the combined query can still finish.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    Logger.i(TAG, "--->GooglePay--查询回调个数: " + resultList.size());
                                    emitter.onNext(resultList);
                                } else {
                                    Logger.i(TAG, "--->GooglePay--查询结果状态: " + billingResult.getResponseCode());
                                    Logger.i(TAG, "--->GooglePay--查询结果消息: " + billingResult.getDebugMessage());
                                    emitter.onNext(productDetailsList);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Formats with two fixed decimals; if the default locale prints a decimal comma, it becomes a
     * point, so 5 gives "5.00" and 82.33 gives "82.33" either way.
     */
    public String formatPrice(BigDecimal price) {
        String formattedPrice = new DecimalFormat("0.00").format(price);
        if (formattedPrice.contains(",") && formattedPrice.contains(".")) {
            formattedPrice = formattedPrice.replace(" ", "").replace(",", "");
        } else {
            formattedPrice = formattedPrice.replace(" ", "").replace(",", ".");
        }
        return formattedPrice;
    }

    /**
     * Returns the display price for either product type, or "" when there is neither offer. As a
     * side effect it sets the shared currencyCode that is later sent with orders.
     */
    private String getFormattedPrice(ProductDetails productDetail) {
        if (productDetail == null) return "";

        String formattedPrice = "";
        Logger.i(TAG, "--->GooglePay--ProductId: ", productDetail.getProductId());
        // One-time products carry their price in the one-time offer details.
        if (productDetail.getOneTimePurchaseOfferDetails() != null) {
            String priceCurrencyCode = productDetail.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
            formattedPrice = productDetail.getOneTimePurchaseOfferDetails().getFormattedPrice();
            // 根据国家不同，返回结果
            currencyCode = priceCurrencyCode;
            Logger.i(TAG, "--->GooglePay--priceCurrencyCode1: ", priceCurrencyCode);
            Logger.i(TAG, "--->GooglePay--formattedPrice1: ", formattedPrice);
        }

        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetail.getSubscriptionOfferDetails();
        // For subscriptions, the first pricing phase of the first offer is used, overriding any
        // one-time value; when an offer exists, it assumes at least one pricing phase.
        if (subscriptionOfferDetails != null && subscriptionOfferDetails.size() > 0) {
            String priceCurrencyCode = subscriptionOfferDetails.get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
            formattedPrice = subscriptionOfferDetails.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
            // 根据国家不同，返回结果
            currencyCode = priceCurrencyCode;
            Logger.i(TAG, "--->GooglePay--priceCurrencyCode2: ", priceCurrencyCode);
            Logger.i(TAG, "--->GooglePay--formattedPrice2: ", formattedPrice);
        }

        return formattedPrice;
    }

    /**
     * 处理格式化价格为82,33
     */
    private String dealFormattedPrice(String formattedPrice) {
        if (!TextUtils.isEmpty(formattedPrice)) {
            // With both separators the comma is taken as grouping and dropped: "$1,234.56" gives
            // "$1234.56". With only a comma it is taken as the decimal point: "82,33 €" gives
            // "82.33€". Spaces are removed in both cases.
            if (formattedPrice.contains(",") && formattedPrice.contains(".")) {
                formattedPrice = formattedPrice.replace(" ", "").replace(",", "");
            } else {
                formattedPrice = formattedPrice.replace(" ", "").replace(",", ".");
            }
        }
        return formattedPrice;
    }

    private String getSymbol(String formattedPrice) {
        // Strings shorter than 3 characters, such as "$5", return "" without being parsed.
        if (TextUtils.isEmpty(formattedPrice) || formattedPrice.length() < 3) {
            return "";
        }
        formattedPrice = dealFormattedPrice(formattedPrice);
        StringBuilder sb = new StringBuilder();
        // Keeps every character that is not a digit or a point, so "$1,234.56" gives "$" and
        // "82,33 €" gives "€".
        for (int i = 0; i < formattedPrice.length(); i++) {
            char c = formattedPrice.charAt(i);
            if ((c >= '0' && c <= '9') || (c == '.')) {
                continue;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private BigDecimal getMoney(String formattedPrice) {
        // Empty or very short strings give 0.00 rather than a parse error.
        if (TextUtils.isEmpty(formattedPrice) || formattedPrice.length() < 3) {
            return new BigDecimal("0.00");
        }
        formattedPrice = dealFormattedPrice(formattedPrice);
        StringBuilder sb = new StringBuilder();
        // Keeps only digits and points, so "$1,234.56" gives 1234.56 and "82,33 €" gives 82.33.
        for (int i = 0; i < formattedPrice.length(); i++) {
            char c = formattedPrice.charAt(i);
            if ((c >= '0' && c <= '9') || (c == '.')) {
                sb.append(c);
            } else {
                continue;
            }
        }
        return new BigDecimal(sb.toString());
    }

    /**
     * Starts the purchase screen for one product. It first records the price's currency symbol,
     * which later goes with the order to the server.
     */
    private void launchBilling(Activity activity, ProductDetails productDetail) {
        // To get an offerToken, call getSubscriptionOfferDetails() on a ProductDetails object.
        final String offerToken;

        String formattedPrice = getFormattedPrice(productDetail);
        currencySymbol = getSymbol(formattedPrice);
        Logger.i(TAG, "--->GooglePay--currencySymbol:", currencySymbol);
        // Subscriptions need an offer token, and the first offer is chosen; one-time products pass
        // an empty token.
        if (productDetail.getSubscriptionOfferDetails() != null && productDetail.getSubscriptionOfferDetails().size() > 0) {
            // 根据实际需求来选择合适的产品offerToken
            offerToken = productDetail.getSubscriptionOfferDetails().get(0).getOfferToken();
        } else {
            offerToken = "";
        }

        ImmutableList productDetailsParamsList =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetail)
                                .setOfferToken(offerToken)
                                .build());

        // Build the billing params
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).setIsOfferPersonalized(true).build();
        // Launch the billing flow
        Logger.i(TAG, "--->GooglePay--开始启动支付");

        //===== 结算 ======
        EventRecorder.recordActionPayCloudStorageOrder("google", productDetail.getProductId() + "--" + getFormattedPrice(productDetail), offerToken, "unkown");
        // The purchase outcome does not come back here; it arrives through
        // purchasesUpdatedListener. A non-OK launch result is not reported.
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            //拉起成功
            Logger.i(TAG, "--->GooglePay--启动成功");
        }
    }

    /**
     * Token of the subscription to be replaced; callers must set it before queryAndLaunch with
     * isUpdate true, because update reads it.
     */
    public String old_purchase_token = "";

    /**
     * Launches a subscription replacement that takes effect at once and charges the full new
     * price. The product must have at least one subscription offer, because the first offer token
     * is read.
     */
    private void update(Activity activity, ProductDetails productDetails) {

        final String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerToken)
                                .build()))
                .setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldSkuPurchaseToken(old_purchase_token)
                                .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_FULL_PRICE)
                                .build())
                .build();

        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Receives everything this manager reports: raw purchase updates, final payment results,
     * restored purchases and order-creation failures.
     */
    public interface GooglePayCallback {

        void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list);

        void onPaySuccess();

        /**
         * 1 means the consume path failed and 2 means the acknowledge path failed, each after its
         * retries ran out.
         */
        void onPayFailed(int code);

        /**
         * Called only after acknowledging a purchase whose create-order call ended with code 1208
         * or 1209.
         */
        void onRecovered(int code);

        void onCreateOrderFailed(int code, String errorMsg);
    }

    /**
     * Result of queryProductListDetails; on success it receives the same bean list, now filled
     * with prices.
     */
    public interface QueryProductCallback {
        void onQuerySuccess(List<ServicePackageBean> packageBeanList);

        void onQueryFailed(String errorMsg);
    }

    /**
     * Result of queryProductList4GDetails, delivered on the main thread like the service-package
     * version.
     */
    public interface QueryProduct4GCallback {
        void onQuerySuccess(List<TrafficPacketBean.PackageListDTO> packageBeanList);

        void onQueryFailed(String errorMsg);
    }

    /**
     * Looks only at subscription purchases the store still holds, and silently acknowledges any
     * that are purchased but not acknowledged.
     */
    public void queryPurchasesAsync() {
        // A client that is not ready is only logged; the query below still runs.
        if (!billingClient.isReady()) Log.e(TAG, "queryPurchases: BillingClient is not ready");

        getInstance().getBillingClient().queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(final BillingResult billingResult, final List<Purchase> list) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (list != null && list.size() > 0) {
                                for (Purchase purchase : list) {
                                    Logger.i(TAG, "--->GooglePay--查询交易--成功--PurchaseState：" + purchase.getPurchaseState());
                                    Logger.i(TAG, "--->GooglePay--查询交易--成功--purchase：" + purchase);
                                    // Only purchased and not yet acknowledged entries are handled;
                                    // pending and unspecified entries are left alone.
                                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                        if (!purchase.isAcknowledged()) {
                                            // isUnpublished is true so the restore does not fire
                                            // payment callbacks, and 1001 marks it as the normal
                                            // success code.
                                            handlePurchase(purchase, true, 1001);
                                        }
                                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {

                                    } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {

                                    }
                                }
                            } else {
                                Logger.i(TAG, "--->GooglePay--查询交易--成功--交易列表为空：");
                            }
                        } else {
                            Logger.i(TAG, "--->GooglePay--查询交易失败：");
                        }
                    }
                }
        );
    }

    public void queryPurchaseHistoryAsync() {
        getInstance().getBillingClient().queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(final BillingResult billingResult, final List<PurchaseHistoryRecord> list) {
                    }
                }
        );
    }
}
