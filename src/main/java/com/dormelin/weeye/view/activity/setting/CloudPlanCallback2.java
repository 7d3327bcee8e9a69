/*
 * Receives the results of two payment calls on CloudPlanActivity, told apart by mode. Mode 0
 * follows the creation of a credit-card order: on success it wraps the returned id as JSON and
 * passes it to the page in the activity's WebView through NativeBridgePaypalCallback. Any other
 * mode follows a capture. A successful capture reports result code 1001 through handlePayResult
 * with an empty Bundle, and a failed one reports its error code the same way.
 */
package com.dormelin.weeye.view.activity.setting;

import app.devicesetup.adapter.CommonHelper;

import android.os.Bundle;

import app.callback.device.TextCallback;
import logging.AppLogger;
import app.json.SafeJsonObject;

public final class CloudPlanCallback2 implements TextCallback {
    private final int mode;
    private final CloudPlanActivity activity;

    public CloudPlanCallback2(CloudPlanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String msg) {
        if (mode != 0) {
            activity.dismissLoading();
            AppLogger.logWarn("tag", "--->WebView--capturePaymentOrder--捕获失败：");
            Bundle bundle = new Bundle();
            activity.handlePayResult(code, bundle);
            return;
        }
        activity.dismissLoading();
        // A failed order creation is only logged, and the web page receives no callback for it.
        AppLogger.logWarn("tag", "--->WebView--createPaymentCreditCardOrder--onError：" + code);
    }

    @Override
    public final void onSuccess(String result) {
        if (mode != 0) {
            activity.dismissLoading();
            AppLogger.logWarn("tag", "--->WebView--capturePaymentOrder--捕获成功：");
            Bundle bundle = new Bundle();
            activity.handlePayResult(1001, bundle);
            return;
        }
        activity.dismissLoading();
        AppLogger.logWarn("tag", "--->WebView--createPaymentCreditCardOrder--onSuccess：" + result);
        SafeJsonObject safeJsonObject = new SafeJsonObject();
        // isSubscribe picks the label. A subscription reply is sent as
        // {"type":"subscriptionId","value":...}, and any other reply is sent with type "orderId".
        if (activity.isSubscribe) {
            safeJsonObject.put("type", "subscriptionId");
        } else {
            safeJsonObject.put("type", "orderId");
        }
        safeJsonObject.put("value", result);

        String jsonString = safeJsonObject.toString();
        CommonHelper.sendConcat("--->WebView--createPaymentCreditCardOrder--data：", jsonString, "tag");

        final Boolean isBack = Boolean.TRUE;
        activity.dismissLoading();
        activity.webViewLoaded = true;
        // The runnable is SettingUiRunnable in mode 4, built with the activity and Boolean.TRUE.
        // Posting it makes it run on the WebView's UI thread.
        activity.webView.post(new SettingUiRunnable(4, activity, isBack));
        // Backslashes are doubled before quotes are escaped so that the JSON fits inside a
        // single-quoted JavaScript string. If the two replaces ran in the other order, the
        // backslash added for a quote would itself be doubled, turning ' into \\' and ending the
        // string early.
        activity.webView.loadUrl("javascript:NativeBridgePaypalCallback('" + jsonString.replace("\\", "\\\\").replace("'", "\\'") + "')");
    }
}
