/*
 * Receives text results from two payment calls, with type choosing the call: 0 captures a payment
 * order, and any other value creates a card payment order for the PayPal web page. Capture
 * results, success or error, go to the activity's handlePayResult. A created order id is wrapped
 * as JSON and handed to the page's script.
 */
package app.cloud.select

import android.os.Bundle
import app.callback.device.TextCallback
import app.device.FileLogger
import app.dispatch2.UiUpdateRunnable
import app.json.SafeJsonObject
import app.util.CommonUtils2
import com.tencent.mm.opensdk.channel.OooO00o_2
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity

class PaymentWebCallback(private val activity: CloudSelectDevice2Activity, private val type: Int) :
    TextCallback {
    override fun onSuccess(data: String?) {
        when (type) {
            0 -> {
                activity.dismissLoading()
                FileLogger.logWarn("tag", "--->WebView--capturePaymentOrder--\u6355\u83b7\u6210\u529f\uff1a")
                // Success is reported with code 1001 and an empty Bundle; onError passes its
                // errorType in the same place.
                activity.handlePayResult(1001, data, Bundle())
            }
            else -> {
                activity.dismissLoading()
                FileLogger.logWarn("tag", "--->WebView--createPaymentCreditCardOrder--onSuccess\uff1a$data")
                val postJson = SafeJsonObject()
                // Example: with isSubscribe true and data "S1", the script receives
                // {"type":"subscriptionId","value":"S1"}.
                if (activity.viewModel.isSubscribe) postJson.put("type", "subscriptionId")
                else postJson.put("type", "orderId")
                postJson.put("value", data)
                val postData = postJson.toString()
                FileLogger.logWarn("tag", "--->WebView--createPaymentCreditCardOrder--data\uff1a$postData")
                activity.dismissLoading()
                // paypalReady is set and a UI update is posted to the web view's queue before the
                // script is loaded.
                activity.viewModel.paypalReady = true
                activity.webView.post(UiUpdateRunnable(activity, true, 19))
                // The JSON is embedded in single quotes inside the script, so quotes and
                // backslashes are escaped first.
                activity.webView.loadUrl("javascript:NativeBridgePaypalCallback('${postData.replace("\\", "\\\\").replace("'", "\\'")}')")
            }
        }
    }

    override fun onError(errorType: Int, message: String?) {
        when (type) {
            0 -> {
                activity.dismissLoading()
                FileLogger.logWarn("tag", "--->WebView--capturePaymentOrder--\u6355\u83b7\u5931\u8d25\uff1a")
                activity.handlePayResult(errorType, message, Bundle())
            }
            else -> {
                activity.dismissLoading()
                // A failed card order is only dismissed and logged; handlePayResult is not called.
                CommonUtils2.logCrashlyticsEvent(
                    "createPaymentCreditCardOrder",
                    "$errorType; $message"
                )
                OooO00o_2.OooOOOo(errorType, "--->WebView--createPaymentCreditCardOrder--onError\uff1a", "tag")
            }
        }
    }

}
