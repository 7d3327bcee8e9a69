/*
 * Receives the text result of a payment request and reports it to a BasePaymentActivity. mode 0
 * handles capturing an order, and any other mode handles creating a credit-card order. Every path
 * hides the host's loading indicator and logs through FileLogger.
 */
package app.cloud.callback

import android.os.Bundle
import app.callback.device.TextCallback
import app.device.FileLogger
import app.dispatch2.UiUpdateRunnable
import app.json.SafeJsonObject

class PaymentCallback2(
    private val host: BasePaymentActivity,
    private val mode: Int, // 0=capture order, otherwise credit card order
) : TextCallback {
    override fun onError(i: Int, str: String?) {
        if (mode == 0) {
            host.dismissLoading()
            FileLogger.log("tag", "--->WebView--capturePaymentOrder--捕获失败：")
            // A failed capture passes the error code and the message (empty when null) to
            // onPayResult; a successful capture uses the fixed code 1001.
            host.onPayResult(i, str.orEmpty(), Bundle())
        } else {
            host.dismissLoading()
            FileLogger.log("tag", "--->WebView--createPaymentCreditCardOrder--onError：$i")
        }
    }

    override fun onSuccess(message: String?) {
        val msg = message.orEmpty()
        if (mode == 0) {
            host.dismissLoading()
            FileLogger.log("tag", "--->WebView--capturePaymentOrder--捕获成功：")
            host.onPayResult(1001, msg, Bundle())
        } else {
            host.dismissLoading()
            FileLogger.log("tag", "--->WebView--createPaymentCreditCardOrder--onSuccess：$msg")
            // The returned id is wrapped as JSON with type and value. The view model's subscribed
            // flag decides whether type says subscriptionId or orderId.
            val payType = SafeJsonObject()
            /*是否orderId还是订阅ID*/
            if (host.viewModel.subscribed) {
                payType.put("type", "subscriptionId")
            } else {
                payType.put("type", "orderId")
            }
            payType.put("value", msg)
            val data = payType.toString()
            FileLogger.log("tag", "--->WebView--createPaymentCreditCardOrder--data：$data")

            host.dismissLoading()
            host.viewModel.loaded = true
            host.webView.post(UiUpdateRunnable(host, true, 15))
            // Backslashes are escaped before single quotes so the escapes added for quotes are not
            // doubled, which keeps the JSON intact inside the single-quoted JavaScript string.
            host.webView.loadUrl("javascript:NativeBridgePaypalCallback('${data.replace("\\", "\\\\").replace("'", "\\'")}')")
        }
    }
}
