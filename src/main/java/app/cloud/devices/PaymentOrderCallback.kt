/*
 * Handles the two server calls behind card payment on the pay web view, chosen by mode: mode 0
 * answers the capture of an order, and any other mode answers the creation of one. When an order
 * is created, it marks the view model as paid, posts a UI update and hands the id to the page's
 * JavaScript as a JSON string. Failures hide the loading indicator, report the attempt with the
 * view model's payment details and the error code, and log the code and message.
 */
package app.cloud.devices

import android.os.Bundle
import app.callback.device.TextCallback
import app.cache2.EventReporter
import app.json.SafeJsonObject
import app.device.FileLogger
import app.util.CommonUtils2
import app.dispatch2.UiUpdateRunnable
import com.tencent.mm.opensdk.channel.OooO00o_2

class PaymentOrderCallback(private val page: CloudPayBaseActivity, private val mode: Int) : TextCallback {

    override fun onSuccess(param: String) {
        when (mode) {
            0 -> {
                page.dismissLoading()
                FileLogger.log("tag", "--->WebView--capturePaymentOrder--\u6355\u83b7\u6210\u529f\uff1a")
                // A successful capture is passed to the page's error path with the fixed code 1001
                // and the response text as its message.
                page.onPayError(1001, param, Bundle())
            }
            else -> {
                page.dismissLoading()
                FileLogger.log("tag", "--->WebView--createPaymentCreditCardOrder--onSuccess\uff1a$param")
                val json = SafeJsonObject()
                // The id is labelled subscriptionId for a subscribed package and orderId
                // otherwise, giving for example {"type":"orderId","value":"<param>"}.
                if (page.viewModel.isPackageSubscribed()) {
                    json.put("type", "subscriptionId")
                } else {
                    json.put("type", "orderId")
                }
                json.put("value", param)
                val data = json.toString()
                FileLogger.log("tag", "--->WebView--createPaymentCreditCardOrder--data\uff1a$data")
                page.dismissLoading()
                page.viewModel.isPaid = true
                page.getPayWebView().post(UiUpdateRunnable(page, true, 20))
                // Escape for the single-quoted JavaScript string literal
                val jsArgument = data.replace("\\", "\\\\").replace("'", "\\'")
                // Doubling backslashes first matters: a'b becomes a\'b, whereas escaping quotes
                // first would give a\\'b and end the JavaScript string early.
                page.getPayWebView().loadUrl("javascript:NativeBridgePaypalCallback('$jsArgument')")
            }
        }
    }

    override fun onError(code: Int, message: String) {
        when (mode) {
            0 -> {
                val vm = page.viewModel
                // Pay type 2 is reported as 5 and every other value is passed unchanged, so 2
                // becomes 5 while 3 stays 3.
                val adjustedPayType = if (vm.getCurrentPayType() == 2) 5 else vm.getCurrentPayType()
                val mealType = vm.getMealType4()
                val saleId = page.resolveSaleId()
                EventReporter.reportPayActivity(
                    vm.getPaymentMode(),
                    adjustedPayType,
                    mealType,
                    saleId,
                    vm.getCountryCode2(),
                    vm.getCouponId(),
                    code,
                    vm.getValidActivityId()
                )
                CommonUtils2.logCrashlyticsEvent("captureCreditCardOrder", "$code; $message")
                page.dismissLoading()
                FileLogger.log("tag", "--->WebView--capturePaymentOrder--\u6355\u83b7\u5931\u8d25\uff1a")
                page.onPayError(code, message, Bundle())
            }
            else -> {
                page.dismissLoading()
                val vm = page.viewModel
                val adjustedPayType = if (vm.getCurrentPayType() == 2) 5 else vm.getCurrentPayType()
                EventReporter.reportOrderActivity(
                    CommonUtils2.toJsonArrayString(vm.getDeviceIdList()),
                    vm.getSelectedPackage()?.getId(),
                    vm.getMealType4(),
                    adjustedPayType,
                    vm.getCountryCode2(),
                    vm.getCouponId(),
                    vm.getValidActivityId(),
                    code
                )
                CommonUtils2.logCrashlyticsEvent("createCreditCardOrderImpl", "$code; $message")
                OooO00o_2.OooOo0o(StringBuilder("--->WebView--createPaymentCreditCardOrder--onError："), "tag", code)
            }
        }
    }
}
