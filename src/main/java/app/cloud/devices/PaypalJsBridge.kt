/*
 * PayPal JavaScript bridge routed to a CloudPayBaseActivity rather than a presenter. It parses the
 * page's JSON into PaypalResData and dispatches on its type. Order-creation types confirm the
 * payment, capture requests payment with the token, and cancel or error show a toast and close the
 * dialog.
 */
package app.cloud.devices

import android.webkit.JavascriptInterface
import app.core.GsonUtil
import app.device.Logger2
import app.dispatch2.UiUpdateRunnable
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.PaypalResData

class PaypalJsBridge(private val owner: CloudPayBaseActivity) {
    /**
     * Page scripts call this on a WebView background thread, so UI work has to be posted.
     */
    @JavascriptInterface
    fun NativeAndroidBridgePaypalCallback(resData: String?) {
        Logger2.logWarn("tag", "--->WebView--NativeAndroidBridgePaypalCallback--resData：$resData")
        val paypalResData = GsonUtil.fromJson(PaypalResData::class.java, resData) as PaypalResData
        // A type that matches none of these branches is ignored.
        if (paypalResData.type == "buttonInit") {
            owner.dismissLoading()
            owner.viewModel.isPaid = true
            // Here the posted update uses code 20, where the presenter bridge uses 21.
            owner.getPayWebView().post(UiUpdateRunnable(owner, false, 20))
        } else if (paypalResData.type == "createOrder") {
            owner.confirmPayment()
        } else if (paypalResData.type == "createSubscription") {
            owner.confirmPayment()
        } else if (paypalResData.type == "capture") {
            CloudPayBaseActivity.requestPay(owner, paypalResData.token)
        } else if (paypalResData.type == "cancel") {
            CommonUtils2.showToast(
                owner.getString(R.string.com_cancel),
                true
            )
            owner.dismissLoading()
            owner.payDialog?.dismiss()
        } else if (paypalResData.type == "error") {
            CommonUtils2.showToast(
                owner.getString(R.string.toast_fail),
                true
            )
            owner.dismissLoading()
            owner.payDialog?.dismiss()
        }
    }
}
