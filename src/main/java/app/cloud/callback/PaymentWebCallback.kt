/*
 * Handles the two WebView payment requests of CloudServiceSelectActivity, and each branch
 * dismisses loading first. Kind 0 passes a capture result to onPayResult. Any other kind sends a
 * created credit-card order id back to the page script.
 */
package app.cloud.callback

import android.os.Bundle
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.tencent.mm.opensdk.channel.OooO00o_2 as PercentFormatter
import app.callback.device.TextCallback
import app.json.SafeJsonObject
import app.device.FileLogger
import app.util.CommonUtils2
import app.dispatch2.UiUpdateRunnable

/**
 * Result callback for WebView payment requests; results are forwarded to the activity and its WebView.
 * Kind 0 = capturePaymentOrder, any other kind = createPaymentCreditCardOrder.
 */
class PaymentWebCallback(val activity: CloudServiceSelectActivity, val kind: Int) : TextCallback {

    override fun onError(errorCode: Int, errorMsg: String) {
        when (kind) {
            0 -> {
                activity.dismissLoading()
                FileLogger.logWarn("tag", "--->WebView--capturePaymentOrder--捕获失败：")
                // A capture error is forwarded with its own code and an empty bundle, while a
                // success uses code 1001 with the result text.
                activity.onPayResult(errorCode, errorMsg, Bundle())
            }
            else -> {
                // A failed credit-card order is only logged; nothing reaches the page or
                // onPayResult.
                activity.dismissLoading()
                CommonUtils2.logCrashlyticsEvent("createPaymentCreditCardOrder", "$errorCode; $errorMsg")
                PercentFormatter.OooOOOo(errorCode, "--->WebView--createPaymentCreditCardOrder--onError：", "tag")
            }
        }
    }

    override fun onSuccess(result: String) {
        when (kind) {
            0 -> {
                activity.dismissLoading()
                FileLogger.logWarn("tag", "--->WebView--capturePaymentOrder--捕获成功：")
                activity.onPayResult(1001, result, Bundle())
            }
            else -> {
                activity.dismissLoading()
                FileLogger.logWarn("tag", "--->WebView--createPaymentCreditCardOrder--onSuccess：$result")
                val json = SafeJsonObject().apply {
                    // The type field tells the page whether value is a subscription id or an order
                    // id, based on the subscribed flag. For example, result S-1 while subscribed
                    // gives type subscriptionId and value S-1.
                    if (activity.viewModel.subscribed) put("type", "subscriptionId")
                    else put("type", "orderId")
                    put("value", result)
                }
                val dataStr = json.toString()
                FileLogger.logWarn("tag", "--->WebView--createPaymentCreditCardOrder--data：$dataStr")
                activity.dismissLoading()
                activity.viewModel.loaded = true
                // The button is marked as loaded and the UI update is posted before the result is handed to
                // the page script.
                activity.webView.post(UiUpdateRunnable(activity, true, 17))
                // Escape for the single-quoted JavaScript string literal
                val escapedData = dataStr.replace("\\", "\\\\").replace("'", "\\'")
                // Backslashes are doubled before quotes are escaped, so the added backslashes are
                // not doubled again. A value a'b therefore reaches the script as a\'b inside the
                // quoted argument.
                activity.webView.loadUrl("javascript:NativeBridgePaypalCallback('$escapedData')")
            }
        }
    }
}
