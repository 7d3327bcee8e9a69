/*
 * Exposes native actions to the discount coupon web page through @JavascriptInterface methods,
 * each taking one string, usually JSON, from the page. Every method logs its input first. Most
 * parse the input with SafeJsonObject and catch any exception, so a malformed payload only
 * produces a log line. The WebView calls these methods off the main thread, so payment and refresh
 * work is handed to the UI thread via runOnUiThread or refreshOnUiThread, while toAddDevice calls
 * startActivity directly. successUrl, written here, is read later by DiscountUiTask when it opens
 * device selection.
 */
package app.cloud.web

import android.content.Intent
import android.webkit.JavascriptInterface
import com.elvifen.module_add_device.view.AddSeriesTypeActivity
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity
import com.google.common.util.concurrent.o00000O0_2
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageFragment
import app.cache2.EventReporter
import app.device.FileLogger
import app.json.SafeJsonObject
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.ConfigUtils

class DiscountJsBridge(private val fragment: DiscountsCouponPageFragment) {

    /**
     * 跳转添加设备页面
     */
    @JavascriptInterface
    fun toAddDevice(resData: String) {
        FileLogger.logWarn("tag", "--->Discounts--toAddDevice: $resData")
        // South Asia always gets AddSeriesTypeActivity; other regions get the server-driven
        // variant only in the test region.
        if (ConfigUtils.isSouthAsiaRegion()) {
            val intent = Intent().apply {
                setClass(fragment.requireContext(), AddSeriesTypeActivity::class.java)
            }
            fragment.startActivity(intent)
        } else {
            val intent = Intent().apply {
                if (ConfigUtils.isRegionTest()) {
                    setClass(fragment.requireContext(), AddSeriesTypeByServerActivity::class.java)
                } else {
                    setClass(fragment.requireContext(), AddSeriesTypeActivity::class.java)
                }
            }
            fragment.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun closePage(resData: String) {
        FileLogger.logWarn("tag", "--->Discounts--closePage: $resData")
        // resData is only logged; the page is refreshed whatever it contains.
        fragment.refreshOnUiThread()
    }

    /**
     * 领取优惠券
     */
    @JavascriptInterface
    fun couponGain(resData: String) {
        FileLogger.logWarn("tag", "--->Discounts--couponGain: $resData")
        try {
            val str = CommonUtils2.trimQuotes(resData)
            val params = SafeJsonObject(str)
            val saleCouponClassId = params.optString("saleCouponClassId")
            val saleCouponId = params.optString("saleCouponId")
            val saleId = params.optString("saleId")
            val eventType = params.optString("eventType")
            val mealtype = params.optString("mealType")
            // eventType only chooses which report is sent; an unrecognised or empty eventType
            // reports nothing but still reaches the coupon screen below.
            when (eventType) {
                "popup" -> {
                    EventReporter.reportMealSelType(1, mealtype)
                }
                "page" -> {
                    val eventRecord = EventReporter.eventRecordTemplate.copy()
                    eventRecord.putExtra("mealtype", mealtype)
                    EventReporter.submitEvent(eventRecord)
                }

                "closePopup" -> {
                    EventReporter.reportMealSelType(3, mealtype)
                }
            }
            // Closing the popup only reports; every other eventType continues to
            // startCouponActivity with saleCouponId and saleId.
            if (eventType != "closePopup") {
                DiscountsCouponPageFragment.startCouponActivity(fragment, saleCouponId, saleId)
            }
        } catch (e: Exception) {
            FileLogger.logWarn("tag", "--->Discounts--couponGain--数据解析异常：$e")
        }
    }

    /**
     * 埋点上报
     */
    @JavascriptInterface
    fun eventTracking(resData: String) {
        FileLogger.logWarn("tag", "--->Discounts--eventTracking: $resData")
        EventReporter.reportRecordData(resData)
    }

    /**
     * 万圣节页面专用支付
     */
    @JavascriptInterface
    fun halloweenSubmitBuy(resData: String) {
        FileLogger.logWarn("tag", "--->Discounts--halloweenSubmitBuy: $resData")
        try {
            val params = SafeJsonObject(resData)
            val successUrl = params.optString("successUrl")
            // A missing or invalid successUrl leaves the fragment's earlier value in place, since
            // the later device-selection screen receives it.
            if (CommonUtils3.isValidString(successUrl)) { //必要参数，不能置空
                fragment.successUrl = successUrl
            }
            val packageId = params.optString("packageId")

            // The package id is passed in DiscountUiTask's js argument with type 0, which looks it
            // up in the fragment's package list rather than evaluating it as script.
            fragment.activity?.runOnUiThread(DiscountUiTask(fragment, packageId,0))
        } catch (e: Exception) {
            FileLogger.logWarn("tag", "--->Discounts--halloweenSubmitBuy--数据解析异常：$e")
        }
    }

    @JavascriptInterface
    fun initiatePayment(resData: String) {
        FileLogger.logWarn("tag", "--->Discounts--initiatePayment: $resData")
        //自主发起支付
        try {
            // activityId from the page becomes saleId, and deviceIdList stays in its raw string
            // form. All four values go to o00000O0_2 on the UI thread, together with a trailing 2.
            val params = SafeJsonObject(resData)
            val dataParams = params
            val packageId = dataParams.optString("packageId")
            val saleId = dataParams.optString("activityId")
            val deviceIdList = dataParams.optString("deviceIdList")
            val successUrl = dataParams.optString("successUrl")

            fragment.activity?.runOnUiThread(o00000O0_2(fragment, successUrl, deviceIdList, saleId, packageId, 2))
        } catch (e: Exception) {
            FileLogger.logWarn("tag", "--->Discounts--initiatePayment--数据解析异常：$e")
        }
    }

    /**
     * 统一基于url的请求
     */
    @JavascriptInterface
    fun nativeRequest(resData: String) { // url callbackId params
        FileLogger.logWarn("tag", "--->Discounts--webRequest--params：$resData")
        try {
            val params = SafeJsonObject(resData)
            val url = params.optString("url")
            val callbackId = params.optString("callbackId")

            // params arrives as a JSON string nested inside the outer object, so it is parsed a
            // second time and flattened key by key into a String map with optString.
            val dataParams = SafeJsonObject(params.optString("params"))
            val paramsMap = HashMap<String, String>()
            val keys = dataParams.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                paramsMap[key] = dataParams.optString(key)
                FileLogger.logWarn("tag", "--->Discounts--$key:${dataParams.optString(key)}")
            }
            DiscountsCouponPageFragment.gainCoupon(fragment, url, callbackId, paramsMap)
        } catch (e: Exception) {
            FileLogger.logWarn("tag", "--->Discounts--webRequest--params--数据解析异常：$e")
        }
    }

}
