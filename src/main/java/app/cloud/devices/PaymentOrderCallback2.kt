/*
 * Receives the text result of a card payment request and reports it back to CloudPayPresenter.
 * Failures go to analytics and the crash log. A successful capture passes code 1001 to
 * onPayResult. A created order is wrapped as JSON and handed to the web view's JavaScript
 * callback. Each branch dismisses the loading indicator.
 */
package app.cloud.devices

import android.os.Bundle
import app.cache2.EventReporter
import app.callback.device.TextCallback
import app.device.Logger2
import app.json.SafeJsonObject
import app.dispatch2.UiUpdateRunnable
import app.util.CommonUtils2

// kind 0 handles the capture of a card payment, any other kind the creation of the order.
class PaymentOrderCallback2(
    private val host: CloudPayPresenter,
    private val kind: Int
) : TextCallback {
    override fun onError(errorCode: Int, errorMsg: String?) {
        when (kind) {
            0 -> {
                EventReporter.reportPayActivity(
                    host.getViewModel().getPaymentMode(),
                    if (host.getViewModel().payType == 2) 5 else host.getViewModel().payType,
                    host.getViewModel().getMealType4(),
                    host.currentSaleId(),
                    host.getViewModel().getCountryCode2(),
                    host.getViewModel().getCouponId(),
                    errorCode,
                    host.getViewModel().getValidActivityId()
                )
                CommonUtils2.logCrashlyticsEvent("captureCreditCardOrder", "$errorCode; $errorMsg")
                host.dismissLoading()
                Logger2.logWarn("tag", "--->WebView--capturePaymentOrder--捕获失败：")
                // A failed capture hands the error code and message to onPayResult. A failed order
                // creation below only reports and logs, and delivers no result.
                host.onPayResult(errorCode, errorMsg, Bundle())
            }

            else -> {
                host.dismissLoading()
                val payType = if (host.getViewModel().payType == 2) 5 else host.getViewModel().payType
                EventReporter.reportOrderActivity(
                    CommonUtils2.toJsonArrayString(host.getViewModel().deviceIdList),
                    host.getViewModel().selectedPackage?.id,
                    host.getViewModel().getMealType4(),
                    payType,
                    host.getViewModel().getCountryCode2(),
                    host.getViewModel().getCouponId(),
                    host.getViewModel().getValidActivityId(),
                    errorCode
                )
                CommonUtils2.logCrashlyticsEvent("createCreditCardOrderImpl", "$errorCode; $errorMsg")
                Logger2.logWarn("tag", "--->WebView--createPaymentCreditCardOrder--onError：$errorCode")
            }
        }
    }

    override fun onSuccess(responseText: String?) {
        when (kind) {
            0 -> {
                host.dismissLoading()
                Logger2.logWarn("tag", "--->WebView--capturePaymentOrder--捕获成功：")
                // Success uses the same onPayResult entry as failure, told apart only by the code.
                host.onPayResult(1001, responseText, Bundle())
            }

            else -> {
                host.dismissLoading()
                Logger2.logWarn("tag", "--->WebView--createPaymentCreditCardOrder--onSuccess：$responseText")
                val params = SafeJsonObject()
                // The key follows the package's subscription state. For example, an unsubscribed
                // package gives {"type":"orderId","value":<response text>}.
                params.put(
                    "type",
                    if (host.getViewModel().isPackageSubscribed()) "subscriptionId" else "orderId"
                )
                params.put("value", responseText)
                val jsonString = params.toString()
                Logger2.logWarn("tag", "--->WebView--createPaymentCreditCardOrder--data：$jsonString")
                host.dismissLoading()
                host.getViewModel().isPaid = true
                // The view model is marked paid and a UI update is posted with true before the
                // page is called.
                host.payWebView.post(UiUpdateRunnable(host, true, 21))
                // Backslashes are doubled before quotes are escaped, so the string survives inside
                // the single-quoted script literal. For example, a'b becomes a\'b. Escaping quotes
                // first would double the backslashes that step adds.
                val scriptArg = jsonString.replace("\\", "\\\\").replace("'", "\\'")
                host.payWebView.loadUrl("javascript:NativeBridgePaypalCallback('$scriptArg')")
            }
        }
    }
}
