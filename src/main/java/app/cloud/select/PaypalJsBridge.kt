/*
 * Lets the PayPal web page call into the activity: the page passes a JSON string whose type field
 * picks a step, from button setup through order creation and capture to cancel or error.
 */
package app.cloud.select

import android.webkit.JavascriptInterface
import app.callback11.SettingsHelper
import app.core.GsonUtil
import app.dispatch2.UiUpdateRunnable
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.PaypalResData
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity

class PaypalJsBridge(private val activity: CloudSelectDevice2Activity) {

    /**
     * The annotation exposes the method to JavaScript; the WebView calls it on its own background
     * thread, not the main thread.
     */
    @JavascriptInterface
    fun NativeAndroidBridgePaypalCallback(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->WebView--NativeAndroidBridgePaypalCallback--resData\uff1a", resData, "tag")
        val paypalResData = GsonUtil.fromJson(PaypalResData::class.java, resData) as PaypalResData
        // Types other than the six listed are only logged; createOrder and createSubscription both
        // start the same order creation.
        when {
            paypalResData.type == "buttonInit" -> {
                activity.dismissLoading()
                activity.viewModel.paypalReady = true
                activity.webView.post(UiUpdateRunnable(activity, false, 19))
            }
            paypalResData.type == "createOrder" -> {
                activity.createPaymentOrder()
            }
            paypalResData.type == "createSubscription" -> {
                activity.createPaymentOrder()
            }
            paypalResData.type == "capture" -> {
                val thirdToken = paypalResData.token
                CloudSelectDevice2Activity.requestPaymentOrder(activity, thirdToken)
            }
            // cancel and error end the same way, differing only in the toast text.
            paypalResData.type == "cancel" -> {
                CommonUtils2.showToast(activity.getString(R.string.com_cancel), true)
                activity.dismissLoading()
                activity.payDialog?.dismiss()
            }
            paypalResData.type == "error" -> {
                CommonUtils2.showToast(activity.getString(R.string.toast_fail), true)
                activity.dismissLoading()
                activity.payDialog?.dismiss()
            }
        }
    }

}
