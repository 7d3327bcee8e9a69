/*
 * Receives the text result of a web-page request made for the discount coupon fragment and turns
 * it back into a JavaScript callback. On success, package-info URLs first update the payment view
 * model. The raw body is then wrapped as {"success": 1, "data": ...} and passed to
 * window.jsCallback with the request's callbackId; onError sends a {"success": 0, ...} payload
 * instead. Script evaluation is posted to the UI thread through DiscountUiTask, and nothing is
 * posted when the fragment has no activity. Coupon-list and coupon-gain URLs get extra handling
 * after the reply is queued.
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
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageFragment
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import app.text.StringSearch as StringUtils2

class DiscountFragmentWebCallback(
    private val fragment: DiscountsCouponPageFragment,
    private val url: String,
    private val params: HashMap<String, String>,
    private val callbackId: String,
    private val mealType: String
) : TextCallback {
    override fun onError(errCode: Int, errMsg: String) {
        FileLogger.logWarn("tag", "--->Discounts--webRequest--errorCode：$errCode--errorMsg：$errMsg")
        // JSONObject.quote makes errMsg an escaped JSON string literal, so quotes or newlines in
        // the message stay inside the payload.
        val errorResult = "{\"success\": 0, \"msg\": ${JSONObject.quote(errMsg)}, \"errCode\": $errCode}"
        val js = "if (window.jsCallback) { window.jsCallback(${JSONObject.quote(callbackId)}, true, $errorResult); }"

        fragment.activity?.runOnUiThread(DiscountUiTask(fragment, js,2))
    }

    override fun onSuccess(resData: String) {
        FileLogger.logWithLevel(
            android.util.Log.INFO,
            "tag",
            "--->Discounts--webRequest--result：", resData
        )
        // The v2 and v3 package-info paths share this branch.
        if (StringUtils2.contains(url, "/v2/app/package/info/get", false) ||
            StringUtils2.contains(url, "/v3/app/package/info/get", false)
        ) {
            // A missing packageType counts as 0, so only an explicit "1" takes the first branch;
            // for example "2" stores the result in packageInfo and passes 2 to setPackageType.
            val packageType = params["packageType"]?.toInt() ?: 0
            if (packageType == 1) {
                fragment.servicePackageInfo =
                    DeviceJsonParser.parseServicePackageInfo(0, SafeJsonObject(resData))
                fragment.payment.getViewModel().setPage(0)
                fragment.payment.getViewModel().packageInfoData.value = BaseData(
                    fragment.servicePackageInfo
                )
                // When paymentMode is 1 the parsed info is only published to LiveData and does not
                // replace the current selection.
                if (fragment.payment.getViewModel().paymentMode != 1) {
                    fragment.payment.getViewModel().setSelectedPackageInfo(fragment.servicePackageInfo)
                }
            } else {
                fragment.packageInfo =
                    DeviceJsonParser.parseServicePackageInfo(0, SafeJsonObject(resData))
                fragment.payment.getViewModel().setPage(0)
                fragment.payment.getViewModel().setPackageType(packageType)
                fragment.payment.getViewModel().servicePackageLiveData.value = BaseData(
                    fragment.packageInfo
                )
                if (fragment.payment.getViewModel().paymentMode != 1) {
                    fragment.payment.getViewModel().setServicePackage(fragment.packageInfo)
                }
            }
        }
        // resData is inserted unquoted, so it must already be valid JSON or the generated script
        // will not parse.
        val finalResult = "{\"success\": 1, \"data\": $resData}"
        val js = "if (window.jsCallback) { window.jsCallback(${JSONObject.quote(callbackId)}, true, $finalResult); }"
        // The reply is queued before the coupon-list parsing below, so the page gets its callback
        // even if that parsing fails.
        fragment.activity?.runOnUiThread(DiscountUiTask(fragment, js,1))

        if (StringUtils2.contains(url, "/v1/app/sale/coupon/class/list", false)) {
            try {
                // The coupon array is read back out of the wrapped payload's data field; on any
                // failure the error is logged and fragment.coupons keeps its previous value.
                val params = SafeJsonObject(finalResult)
                val value = params.optSafeJSONArray("data")
                fragment.coupons =
                    GsonUtil.fromJsonWithType(value.toString(), CouponClassListType()) as List<DiscountsCoupon>
            } catch (e: Exception) {
                FileLogger.logWarn("tag", "--->Discounts--couponList--parseError：${e.message}")
            }
        }
        if (StringUtils2.contains(url, "/v1/app/sale/coupon/gain", false)) {
            // Only a successful coupon-gain request sends this report; onError sends none.
            EventReporter.reportMealSelType(4, mealType)
        }
    }
}
