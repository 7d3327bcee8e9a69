/*
 * Receives PayPal button events sent by JavaScript in a WebView and applies them to the cloud
 * service selection activity. Each event is a JSON string parsed into PaypalResData and routed by
 * its type. buttonInit ends loading and marks the button loaded. Order and subscription creation
 * both call onOrderCreated, and capture passes the token to capturePayment. Cancel and error show
 * a toast, dismiss loading and close the payment dialog; other types do nothing.
 */
package app.cloud.callback

import android.webkit.JavascriptInterface
import app.callback11.SettingsHelper
import app.core.GsonUtil
import app.dispatch2.UiUpdateRunnable
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.PaypalResData
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity

class PaypalJsBridge(
    val activity: CloudServiceSelectActivity
) {
    /**
     * The annotation exposes this method to page scripts; WebView calls such methods on a
     * background thread, not the main thread.
     */
    @JavascriptInterface
    fun NativeAndroidBridgePaypalCallback(resData: String) {
        SettingsHelper.checkAndLog(
            resData,
            "resData",
            "--->WebView--NativeAndroidBridgePaypalCallback--resData：",
            resData,
            "tag"
        )
        // Parses the JSON payload with GsonUtil; the type field selects the branch below.
        val paypalResData = GsonUtil.fromJson(
            PaypalResData::class.java,
            resData
        ) as PaypalResData
        if (paypalResData.type == "buttonInit") {
            activity.dismissLoading()
            // The PayPal button has finished loading.
            activity.cloudViewModel.loaded = true
            // The UI update is posted to the activity's handler so it runs on the main thread
            // rather than the bridge thread.
            activity.handler.post(UiUpdateRunnable(activity, false, 17))
        } else if (paypalResData.type == "createOrder") {
            // createOrder and createSubscription are handled the same way.
            activity.onOrderCreated()
        } else if (paypalResData.type == "createSubscription") {
            activity.onOrderCreated()
        } else if (paypalResData.type == "capture") {
            CloudServiceSelectActivity.capturePayment(
                activity,
                paypalResData.token
            )
        } else if (paypalResData.type == "cancel") {
            CommonUtils2.showToast(
                activity.getString(R.string.com_cancel),
                true
            )
            activity.dismissLoading()
            // The dialog is dismissed only if one has been created; cancel and error differ only
            // in their toast text.
            if (activity.paymentDialog != null) {
                activity.paymentDialog!!.dismiss()
            }
        } else if (paypalResData.type == "error") {
            CommonUtils2.showToast(
                activity.getString(R.string.toast_fail),
                true
            )
            activity.dismissLoading()
            if (activity.paymentDialog != null) {
                activity.paymentDialog!!.dismiss()
            }
        }
    }
}
