/*
 * Receives PayPal button events from JavaScript in the payment WebView and routes each one by its
 * type field to the activity. Init finishes loading, order and subscription creation both submit
 * an order, and capture passes the token on. Cancel or error shows a toast and closes the pay
 * dialog. Types not listed are ignored.
 */
package app.cloud.callback

import android.webkit.JavascriptInterface
import app.core.GsonUtil
import app.device.FileLogger
import app.dispatch2.UiUpdateRunnable
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.PaypalResData

class PaypalJsBridge2(val activity: BasePaymentActivity) {
    @JavascriptInterface
    fun NativeAndroidBridgePaypalCallback(resData: String) {
        FileLogger.logWarn("tag", "--->WebView--NativeAndroidBridgePaypalCallback--resData：$resData")

        val data: PaypalResData = GsonUtil.fromJson(PaypalResData::class.java, resData) as PaypalResData
        if (data.type == "buttonInit") {
            activity.apply {
                dismissLoading()
                viewModel.loaded = true
                // The UI update is posted to the WebView, which queues it on the UI thread,
                // because JavaScript interface calls do not arrive on that thread.
                webView.post(UiUpdateRunnable(activity, false, 15))
            }
        } else if (data.type == "createOrder") {
            // 订单创建
            activity.submitOrder()
        } else if (data.type == "createSubscription") {
            // 订阅创建
            activity.submitOrder()
        } else if (data.type == "capture") {
            // 捕获
            BasePaymentActivity.processPaymentOrder(activity, data.token)
        } else if (data.type == "cancel") {
            // 取消
            CommonUtils2.showToast(activity.getString(R.string.com_cancel), true)
            activity.dismissLoading()
            activity.payDialog?.dismiss()
        } else if (data.type == "error") {
            // 失败
            CommonUtils2.showToast(activity.getString(R.string.toast_fail), true)
            activity.dismissLoading()
            activity.payDialog?.dismiss()
        }
    }
}
