/*
 * Declares the Google Play purchase operations as an ARouter IProvider, so callers get an
 * implementation through the router instead of holding a concrete class. The methods connect with
 * a ModeCallback, query product details for one product, for service package lists and for 4G
 * traffic packages, launch a purchase from an Activity, handle subscription and one-time
 * purchases, re-query existing purchases and create server orders. The isQueryPurchase flag
 * appears on the query, handle and order methods alike. The interface itself fixes no call order;
 * the implementation does.
 */
package com.fenrofen.base.google;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fenrofen.base.entity.app_bean.TrafficPacketBean;
import com.fenrofen.sdk.bean.ServicePackageBean;

import java.util.List;

import app.callback7.ModeCallback;
import app.callback7.ModeInfo;
import app.callback7.CompletionCallback;
import app.callback7.ListCallback;
import app.callback7.ActionCallback;
import app.callback7.Marker;

public interface IGooglePayService extends IProvider {

    void startConnection(Context context, ModeCallback callback);

    void resetPrice(int servicePackageType);

    void queryProductDetails(String productId, boolean isSubscription, boolean isQueryPurchase, String orderNo);

    void queryProductList4GDetails(List<TrafficPacketBean.PackageListDTO> packageBeanList, Marker marker);

    void queryProductListDetails(List<ServicePackageBean> packageBeanList, ListCallback callback);

    void queryAndLaunch(Activity activity, CompletionCallback callback, String productId, boolean isSubscription, boolean isQueryPurchase, String orderNo);

    void setPackageId(String packageId);

    void handleSubscriptionPurchase(ModeInfo purchases, boolean isQueryPurchase, int payType);

    void handleOncePurchase(ModeInfo purchases, boolean isQueryPurchase);

    void handlePurchase(ModeInfo purchases, boolean isQueryPurchase, int payType);

    void queryPurchasesAsync();

    void queryPurchasesAsync(ActionCallback callback);

    String getShowPrice(ServicePackageBean result);

    String getCurrencyOrderNum();

    void createGooglePayOrder(int serviceType, ModeInfo result, List<String> skuList, String currencyCode, String formatPrice, ServicePackageBean servicePackageBean, boolean isQueryPurchase, int payType, String dataCloudOrderType, String payAmount);

    void createGooglePayOrder4G(ModeInfo result, TrafficPacketBean.PackageListDTO result1, boolean isQueryPurchase, int payType, List<String> skuList, String formatPrice);

}
