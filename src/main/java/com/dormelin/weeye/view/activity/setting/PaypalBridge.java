/*
 * Exposes a method that JavaScript in the activity's WebView can call, and turns each JSON message
 * from the page into an action on CloudPlanActivity. The message type selects the step: buttonInit
 * marks the page as loaded, createOrder and createSubscription both submit the payment, capture
 * sends the returned token to the server, and cancel or error end the flow with a toast. Input
 * that fails to parse, and unknown types, are ignored.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;

import android.app.Dialog;
import android.webkit.JavascriptInterface;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.PaypalResData;

import app.callback11.DeviceManager;
import logging.AppLogger;
import app.util.CommonUtils;

public final class PaypalBridge {
    public final CloudPlanActivity activity;
    public PaypalBridge(CloudPlanActivity cloudPlanActivity) {
        this.activity = cloudPlanActivity;
    }

    /**
     * JavaScript calls this on a WebView worker thread rather than the main thread.
     */
    @JavascriptInterface
    public void NativeAndroidBridgePaypalCallback(String webViewData) {
        final CloudPlanActivity planActivity = activity;
        AppLogger.logWarn("tag", "--->WebView--NativeAndroidBridgePaypalCallback--resData" + webViewData);
        final PaypalResData paypalResData = (PaypalResData) CommonUtils.fromJsonSafe(PaypalResData.class, webViewData);
        if (null != paypalResData) {
            if ("buttonInit".equals(paypalResData.type)) {
                Boolean payBtnVisible = false;
                int selectedUnit = CloudPlanActivity.ZERO_VALUE;
                planActivity.dismissLoading();
                planActivity.webViewLoaded = true;
                // View.post queues SettingUiRunnable mode 4, carrying false, to run on the view's
                // UI thread.
                planActivity.webView.post(new SettingUiRunnable(4, planActivity, payBtnVisible));
            } else if ("createOrder".equals(paypalResData.type)) {
                int selectedUnit = CloudPlanActivity.ZERO_VALUE;
                planActivity.submitPayment();
            } else if ("createSubscription".equals(paypalResData.type)) {
                int selectedUnit = CloudPlanActivity.ZERO_VALUE;
                planActivity.submitPayment();
            } else if ("capture".equals(paypalResData.type)) {
                // The page's token is used as the order number. The capture passes 0, the
                // activity's payType and the discount id from getDiscountId(0, true), and
                // CloudPlanCallback2 mode 1 handles the answer.
                final String orderNumber = paypalResData.token;
                int selectedUnit = CloudPlanActivity.ZERO_VALUE;
                planActivity.setLoadingVisible(true);
                String discountId = CommonUtils.getDiscountId(0, true);
                DeviceManager.getInstance().capturePayment(0, orderNumber, planActivity.payType, discountId, new CloudPlanCallback2(planActivity, 1));
            } else if ("cancel".equals(paypalResData.type)) {
                CommonUtils2.showToast(planActivity.getString(R.string.com_cancel), true);
                int selectedUnit2 = CloudPlanActivity.ZERO_VALUE;
                planActivity.dismissLoading();
                // The pay dialog may never have been shown, so it is dismissed only when it
                // exists.
                Dialog payDialog = planActivity.payDialog;
                if (payDialog != null) {
                    payDialog.dismiss();
                }
            } else if ("error".equals(paypalResData.type)) {
                CommonUtils2.showToast(planActivity.getString(R.string.toast_fail), true);
                int selectedUnit2 = CloudPlanActivity.ZERO_VALUE;
                planActivity.dismissLoading();
                Dialog payDialog2 = planActivity.payDialog;
                if (payDialog2 != null) {
                    payDialog2.dismiss();
                }
            }
        }
    }
}
