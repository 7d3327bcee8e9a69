/*
 * Exposes one method to JavaScript in a WebView so the PayPal page can report events back to a
 * DiscountSelectDeviceActivity. Each call carries a JSON string that is parsed into PaypalResData,
 * and its type routes it. Button setup ends loading, and order or subscription creation starts a
 * payment order. Capture passes the token on, while cancel or error shows a toast and closes the
 * PayPal dialog.
 */
package app.cloud.callback

import android.webkit.JavascriptInterface
import app.callback11.SettingsHelper
import app.core.GsonUtil
import app.dispatch2.UiUpdateRunnable
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.PaypalResData
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity

class PaypalJsBridge3(private val activity: DiscountSelectDeviceActivity) {
    @JavascriptInterface
    fun NativeAndroidBridgePaypalCallback(resData: String?) {
        SettingsHelper.checkAndLog(
            resData!!,
            "resData",
            "--->WebView--NativeAndroidBridgePaypalCallback--resData：",
            resData,
            "tag"
        )
        val paypalResData = GsonUtil.fromJson(PaypalResData::class.java, resData) as PaypalResData
        if (paypalResData.type == "buttonInit") {
            activity.dismissLoading()
            activity.getViewModel().loaded = true
            activity.getWebView().post(UiUpdateRunnable(activity, false, 18))
        } else if (paypalResData.type == "createOrder") {
            activity.createPaymentOrder()
        } else if (paypalResData.type == "createSubscription") {
            activity.createPaymentOrder()
        } else if (paypalResData.type == "capture") {
            val key = paypalResData.token
            DiscountSelectDeviceActivity.capturePaymentOrder(activity, key)
        } else if (paypalResData.type == "cancel") {
            CommonUtils2.showToast(
                activity.getString(R.string.com_cancel), true
            )
            activity.dismissLoading()
            if (activity.paypalDialog != null) {
                activity.paypalDialog?.dismiss()
            }
        } else if (paypalResData.type == "error") {
            CommonUtils2.showToast(
                activity.getString(R.string.toast_fail), true
            )
            activity.dismissLoading()
            if (activity.paypalDialog != null) {
                activity.paypalDialog?.dismiss()
            }
        }
    }
}
