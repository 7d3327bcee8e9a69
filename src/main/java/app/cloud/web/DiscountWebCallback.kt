/*
 * Activity counterpart of DiscountFragmentWebCallback: it turns the text result of a web-page
 * request into a window.jsCallback call for DiscountsCouponPageActivity. On success, package-info
 * URLs first refresh the payment view model. The raw result is then wrapped as {"success": 1,
 * "data": ...} and posted to the UI thread inside JsEvalRunnable. onError posts a {"success": 0,
 * "msg", "errCode"} payload the same way. Coupon-list replies also fill activity.discountCoupons,
 * and coupon-gain replies send a report with the stored mealType.
 */
package app.cloud.web

import app.cache2.EventReporter
import app.callback.device.TextCallback
import app.core.GsonUtil
import app.device.JsonListParser as DeviceJsonParser
import app.device.FileLogger
import app.json.SafeJsonObject
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.DiscountsCoupon
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import app.text.StringSearch as StringUtils2

class DiscountWebCallback(
    private val activity: DiscountsCouponPageActivity,
    private val url: String,
    private val params: HashMap<String, String>,
    private val callbackId: String,
    private val mealType: String
) : TextCallback {
    override fun onError(errCode: Int, errMsg: String) {
        FileLogger.logWarn("tag", "--->Discounts--webRequest--errorCode：$errCode--errorMsg：$errMsg")
        val errorResult =
            "{\"success\": 0, \"msg\": ${JSONObject.quote(errMsg)}, \"errCode\": $errCode}"
        // callbackId is quoted as well, so the page receives it as a string literal whatever
        // characters it holds.
        val js = "if (window.jsCallback) { window.jsCallback(${JSONObject.quote(callbackId)}, true, $errorResult); }"

        activity.runOnUiThread(JsEvalRunnable(3, activity, js))
    }

    override fun onSuccess(result: String) {
        FileLogger.logWithLevel(
            android.util.Log.INFO,
            "tag",
            "--->Discounts--webRequest--result：", result
        )

        if (StringUtils2.contains(url, "/v2/app/package/info/get", false) ||
            StringUtils2.contains(url, "/v3/app/package/info/get", false)
        ) {
            // Example: packageType "1" stores the result in selectedPackageInfo and
            // packageInfoData; "2" or a missing value (0) stores it in servicePackageInfo and
            // servicePackageLiveData and passes the type to setPackageType.
            val packageType = params["packageType"]?.toInt() ?: 0
            if (packageType == 1) {
                activity.selectedPackageInfo = DeviceJsonParser.parseServicePackageInfo(
                    0,
                    SafeJsonObject(result)
                )
                activity.paymentHandler.getViewModel().setPage(0)
                activity.paymentHandler.getViewModel().packageInfoData.value = BaseData(
                    activity.selectedPackageInfo
                )
                // paymentMode 1 leaves the current selection untouched and only the LiveData
                // changes; the same rule holds in the else branch.
                if (activity.paymentHandler.getViewModel().paymentMode != 1) {
                    activity.paymentHandler.getViewModel().setSelectedPackageInfo(activity.selectedPackageInfo)
                }
            } else {
                activity.servicePackageInfo =
                    DeviceJsonParser.parseServicePackageInfo(
                        0,
                        SafeJsonObject(result)
                    )
                activity.paymentHandler.getViewModel().setPage(0)
                activity.paymentHandler.getViewModel().setPackageType(packageType)
                activity.paymentHandler.getViewModel().servicePackageLiveData.value = BaseData(
                    activity.servicePackageInfo
                )
                if (activity.paymentHandler.getViewModel().paymentMode != 1) {
                    activity.paymentHandler.getViewModel().setServicePackage(
                        activity.servicePackageInfo
                    )
                }
            }
        }
        // result is embedded without quoting, so the reply must itself be valid JSON or the
        // generated script will not parse.
        val finalResult = "{\"success\": 1, \"data\": $result}"
        val js = "if (window.jsCallback) { window.jsCallback(${JSONObject.quote(callbackId)}, true, $finalResult); }"

        // The callback is queued before the coupon-list parsing below, so the page gets its reply
        // even if that parsing throws.
        activity.runOnUiThread(JsEvalRunnable(2, activity, js))

        if (StringUtils2.contains(url, "/v1/app/sale/coupon/class/list", false)) {
            try {
                // The data array is re-extracted from the wrapper and deserialized with
                // CouponListType; on failure the error is logged and discountCoupons keeps its
                // previous value.
                val value = SafeJsonObject(finalResult).optSafeJSONArray("data")
                activity.discountCoupons =
                    GsonUtil.fromJsonWithType(value.toString(), CouponListType()) as MutableList<DiscountsCoupon?>
            } catch (e: Exception) {
                FileLogger.logWarn("tag", "--->Discounts--couponList--parseError：${e.message}")
            }
        }

        // Reported only after a successful coupon-gain request; onError sends no report.
        if (StringUtils2.contains(url, "/v1/app/sale/coupon/gain", false)) {
            EventReporter.reportMealSelType(4, mealType)
        }
    }
}
