/*
 * JavaScript bridge for a payment web view driven by CloudPayPresenter. The page calls
 * NativeAndroidBridgePaypalCallback with JSON, which is parsed into PaypalResData and dispatched
 * on its type. Each branch either moves the payment forward or closes the loading indicator and
 * pay dialog.
 */
package app.cloud.devices

import android.content.Context
import android.webkit.JavascriptInterface
import app.core.GsonUtil
import app.device.Logger2
import app.dispatch2.UiUpdateRunnable
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.PaypalResData

class DeviceInfoContext(
    private val context: Context,
    private val presenter: CloudPayPresenter
) {
    /**
     * The annotation exposes this method to page scripts once the object is added to the WebView.
     * Calls arrive on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    fun NativeAndroidBridgePaypalCallback(resData: String?) {
        Logger2.logWarn("tag", "--->WebView--NativeAndroidBridgePaypalCallback--resData：$resData")
        val paypalResData = GsonUtil.fromJson(PaypalResData::class.java, resData) as PaypalResData
        // A type that matches none of these branches is ignored.
        if (paypalResData.type == "buttonInit") {
            presenter.dismissLoading()
            presenter.getViewModel().isPaid = true
            // UI work is posted to the web view's thread because this callback does not run on it.
            presenter.payWebView.post(UiUpdateRunnable(presenter, false, 21))
        } else if (paypalResData.type == "createOrder") {
            presenter.startPay()
        } else if (paypalResData.type == "createSubscription") {
            presenter.startPay()
        } else if (paypalResData.type == "capture") {
            // The capture token is passed to the sale-status query.
            CloudPayPresenter.queryPaySaleStatus(presenter, paypalResData.token)
        } else if (paypalResData.type == "cancel") {
            CommonUtils2.showToast(context.getString(R.string.com_cancel), true)
            presenter.dismissLoading()
            presenter.payDialog?.dismiss()
        } else if (paypalResData.type == "error") {
            CommonUtils2.showToast(context.getString(R.string.toast_fail), true)
            presenter.dismissLoading()
            presenter.payDialog?.dismiss()
        }
    }
}
