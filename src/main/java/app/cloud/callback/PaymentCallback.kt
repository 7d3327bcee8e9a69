/*
 * Receives the text result of one of three requests made from the discount device screen and
 * updates that activity. The type value picks the request: 0 for capturing a payment order, 1 for
 * creating a card payment order, and any other value for a request whose result carries a
 * serverTime and mealType that are shown in a success dialog. Every branch of both onSuccess and
 * onError first dismisses the loading indicator.
 */
package app.cloud.callback

import android.os.Bundle
import app.callback.device.TextCallback
import app.device.FileLogger
import app.dispatch2.UiUpdateRunnable
import app.json.SafeJsonObject
import app.util.CommonUtils2
import app.util.DialogUtils
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity

class PaymentCallback(val activity: DiscountSelectDeviceActivity, val type: Int) : TextCallback {
    override fun onSuccess(result: String) {
        when (type) {
            0 -> {
                activity.dismissLoading()
                FileLogger.logWarn("tag",
                    "--->WebView--capturePaymentOrder--捕获成功："
                )
                // A successful capture is reported with the fixed code 1001 and the raw result.
                // handlePaymentResult therefore gets the same call shape as the error path, which
                // passes the server's errorCode instead.
                activity.handlePaymentResult(1001, result, Bundle())
            }

            1 -> {
                activity.dismissLoading()
                FileLogger.logWarn("tag", "--->WebView--createPaymentCreditCardOrder--onSuccess：$result")
                val resData = SafeJsonObject()
                // The result becomes the value of a small JSON object tagged by the view model's
                // subscribed flag; for example, result ABC while subscribed gives
                // {"type":"subscriptionId","value":"ABC"}.
                if (activity.getViewModel().subscribed) {
                    resData.put("type", "subscriptionId")
                } else {
                    resData.put("type", "orderId")
                }
                resData.put("value", result)

                val strData = resData.toString()
                FileLogger.logWarn("tag", "--->WebView--createPaymentCreditCardOrder--data：$strData")
                activity.dismissLoading()
                // loaded is set and the UI update is posted to the WebView before the JavaScript
                // callback is sent to the page.
                activity.getViewModel().loaded = true
                activity.getWebView().post(UiUpdateRunnable(activity, true, 18))
                // The JSON is placed inside single quotes in a JavaScript call, so quotes and
                // backslashes are escaped first.
                activity.getWebView().loadUrl("javascript:NativeBridgePaypalCallback('${strData.replace("\\", "\\\\").replace("'", "\\'")}')")
            }

            else -> {
                activity.dismissLoading()
                // These defaults are kept if the result cannot be parsed, so the dialog is still
                // shown, built from a zero duration and an empty meal type.
                var duration = 0
                var mealType = ""
                try {
                    val resultObject = SafeJsonObject(result).optSafeJSONObject("result")
                    duration = resultObject.optInt("serverTime")
                    mealType = resultObject.optString("mealType")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val msg = String.format(
                    activity.getString(R.string.com_discount_free_get_dialog_content),
                    CommonUtils2.getMealPurchaseText(activity, duration, mealType)
                )
                DialogUtils.showLayoutDialog(
                    activity,
                    activity.getString(R.string.traffic_get_success),
                    msg,
                    "",
                    activity.getString(R.string.com_i_see),
                    DiscountSelectCallbacks(activity, 1),
                    null,
                    null,
                    null,
                    R.layout.dialog_util_confirm_4,
                )
            }
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {
        when (type) {
            0 -> {
                activity.dismissLoading()
                FileLogger.logWarn("tag", "--->WebView--capturePaymentOrder--捕获失败：")
                activity.handlePaymentResult(errorCode, errorMsg, Bundle())
            }

            // Card order failures are only logged after loading is hidden; the page gets no
            // callback and the user sees no message.
            1 -> {
                activity.dismissLoading()
                FileLogger.logWarn("tag",
                    "--->WebView--createPaymentCreditCardOrder--onError：$errorCode"
                )
            }

            else -> {
                activity.dismissLoading()
                // Other failures show a toast whose text CommonUtils2 derives from the error code.
                activity.showToastMessage(CommonUtils2.getErrorMessage(errorCode, activity))
            }
        }
    }
}
