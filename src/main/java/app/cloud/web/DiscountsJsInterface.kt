/*
 * Exposes native actions to the discount and coupon web page through @JavascriptInterface methods,
 * each of which takes one string from the page. Every method first passes the raw payload to
 * SettingsHelper.checkAndLog. Most then parse it with SafeJsonObject, read fields with optString
 * and hand the values to the owning DiscountsCouponPageActivity. The bridge keeps no state of its
 * own: navigation, purchase and payment run through the activity, its activityResultLauncher and
 * paymentHandler, or through Runnables posted with runOnUiThread. In the methods wrapped in try,
 * exceptions are caught and logged as warnings, so a malformed payload ends the call without
 * effect.
 */
package app.cloud.web

import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface

import com.elvifen.module_add_device.view.AddSeriesTypeActivity
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity
import com.elvifen.module_add_device.view.ScanExchangeActivity
import com.elvifen.module_add_device.view.lock.DeviceActionCallback
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity

import java.util.HashMap

import kotlin.jvm.internal.Ref

import app.cache2.EventReporter
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.ConfigUtils
import app.callback11.DeviceManager
import app.callback11.SettingsHelper
import app.json.SafeJsonObject
import app.cloud.callback.CloudPackageUtils
import app.alarm.ui.ActionRunnable
import app.device.CloudTracker
import app.device.Logger2
import ui.overlay.PaymentRunnable

/**
 * Every call acts on this one activity instance; the bridge holds no other dependency.
 */
class DiscountsJsInterface(private val activity: DiscountsCouponPageActivity) {

    @JavascriptInterface
    fun closePage(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--closePage: ", resData, "tag")
        // Bridge calls arrive on a WebView background thread, so closing is posted to the UI
        // thread; ActionRunnable does the work with code 6.
        activity.runOnUiThread(ActionRunnable(activity, 6))
    }

    @JavascriptInterface
    fun toMyService(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--toMyService: ", resData, "tag")
        // The service list is started with an empty extras bundle before
        // CloudPackageUtils.finishAllActivities runs; resData is only logged.
        activity.startActivity(Intent(activity, CloudServiceListActivity::class.java).apply {
            putExtras(Bundle())
        })
        CloudPackageUtils.finishAllActivities()
    }

    @JavascriptInterface
    fun eventTracking(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--eventTracking: ", resData, "tag")
        EventReporter.reportRecordData(resData)
    }

    @JavascriptInterface
    fun toAddDevice(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--toAddDevice: ", resData, "tag")
        // South Asia always gets AddSeriesTypeActivity. Elsewhere, isRegionTest picks
        // AddSeriesTypeByServerActivity and every other region falls back to
        // AddSeriesTypeActivity, so only the test-region case differs.
        if (ConfigUtils.isSouthAsiaRegion()) {
            activity.startActivity(Intent().apply {
                setClass(activity, AddSeriesTypeActivity::class.java)
            })
        } else {
            if (ConfigUtils.isRegionTest()) {
                activity.startActivity(Intent().apply {
                    setClass(activity, AddSeriesTypeByServerActivity::class.java)
                })
            } else {
                activity.startActivity(Intent().apply {
                    setClass(activity, AddSeriesTypeActivity::class.java)
                })
            }
        }
    }

    @JavascriptInterface
    fun scanActivationCode(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--scanActivationCode: ", resData, "tag")
        // The launch goes through the activity's activityResultLauncher, so the scan result
        // returns to the activity's registered callback and not to this bridge; source is set to
        // ScanExchange.
        activity.activityResultLauncher.launch(Intent(activity, ScanExchangeActivity::class.java).apply {
            putExtra("source", "ScanExchange")
        })
    }

    @JavascriptInterface
    fun aiSearch(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--aiSearch: ", resData, "tag")
        try {
            // aiSearch, aiCustom, aiSummary and aiDescription differ only in the first argument to
            // navigateToAiPage (2, 1, 3 and 0). deviceId is read with optString, so a payload that
            // lacks it reaches the activity rather than failing here.
            val json = SafeJsonObject(resData, 0)
            val deviceId = json.optString("deviceId")
            activity.navigateToAiPage(2, deviceId)
        } catch (e: Exception) {
            Logger2.logWarn("tag", "--->Discounts--aiSearch--数据解析异常：$e")
        }
    }

    @JavascriptInterface
    fun aiCustom(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--aiCustom: ", resData, "tag")
        try {
            val json = SafeJsonObject(resData, 0)
            val deviceId = json.optString("deviceId")
            activity.navigateToAiPage(1, deviceId)
        } catch (e: Exception) {
            Logger2.logWarn("tag", "--->Discounts--aiCustom--数据解析异常：$e")
        }
    }

    @JavascriptInterface
    fun aiSummary(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--aiSummary: ", resData, "tag")
        try {
            val json = SafeJsonObject(resData, 0)
            val deviceId = json.optString("deviceId")
            activity.navigateToAiPage(3, deviceId)
        } catch (e: Exception) {
            Logger2.logWarn("tag", "--->Discounts--aiSummary--数据解析异常：$e")
        }
    }

    @JavascriptInterface
    fun aiDescription(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--aiDescription: ", resData, "tag")
        try {
            val json = SafeJsonObject(resData, 0)
            val deviceId = json.optString("deviceId")
            activity.navigateToAiPage(0, deviceId)
        } catch (e: Exception) {
            Logger2.logWarn("tag", "--->Discounts--aiDescription--数据解析异常：$e")
        }
    }

    @JavascriptInterface
    fun getDeviceInfo(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--getDeviceInfo: ", resData, "tag")
        try {
            val json = SafeJsonObject(resData, 0)
            val deviceId = json.optString("deviceId")
            // Only deviceId is extracted here; the activity builds and sends the reply to the
            // page.
            activity.sendDeviceInfoToWeb(deviceId)
        } catch (e: Exception) {
            Logger2.logWarn("tag", "--->Discounts--aiSummary--数据解析异常：$e")
        }
    }

    @JavascriptInterface
    fun couponGain(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--couponGain: ", resData, "tag")
        try {
            // Unlike the other handlers, this payload goes through CommonUtils2.trimQuotes before
            // it is parsed.
            val json = SafeJsonObject(CommonUtils2.trimQuotes(resData), 0)
            val classId = json.optString("saleCouponClassId")
            val couponId = json.optString("saleCouponId")
            val orderId = json.optString("saleId")
            val result = json.optString("eventType")
            val mealType = json.optString("mealType")
            // eventType selects the tracking. For page, a copy of
            // EventReporter.eventRecordTemplate receives mealtype and is submitted, so the
            // template itself is not touched. popup and closePopup report the meal type with codes
            // 1 and 3. Any other value records nothing.
            result?.run {
                when (this) {
                    "page" -> {
                        EventReporter.eventRecordTemplate.copy().apply {
                            putExtra("mealtype", mealType)
                            EventReporter.submitEvent(this)
                        }
                    }

                    "popup" -> {
                        EventReporter.reportMealSelType(1, mealType)
                    }

                    "closePopup" -> {
                        EventReporter.reportMealSelType(3, mealType)
                    }

                    else -> {}
                }
            }
            // Every eventType except closePopup, including unknown ones, opens the coupon page.
            // For example, popup reports code 1 and then opens the page, while closePopup only
            // reports code 3.
            if (result != "closePopup") {
                activity.openCouponGainPage(couponId, orderId)
            }
        } catch (e: Exception) {
            Logger2.logWarn("tag", "--->Discounts--couponGain--数据解析异常：$e")
        }
    }

    @JavascriptInterface
    fun nativeRequest(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--webRequest--params：", resData, "tag")
        try {
            val json = SafeJsonObject(resData, 0)
            val url = json.optString("url")
            val callbackId = json.optString("callbackId")
            val params = json.optString("params")
            // params is a JSON string nested inside the payload, so it is parsed a second time.
            // Each of its keys is copied into the map with json2.optString(key) as its value.
            val json2 = SafeJsonObject(params, 0)
            val paramsMap: MutableMap<String?, String?> = HashMap<String?, String?>()
            val iterator = json2.keys()
            while (iterator.hasNext()) {
                val key: String = iterator.next()
                paramsMap[key] = json2.optString(key)
                Logger2.logWarn("tag", "--->Discounts--$key:${json2.optString(key)}")
            }
            // The map is created as a HashMap, so the cast to HashMap<String, String> succeeds;
            // url and callbackId are passed to gainSaleCoupon unchanged.
            activity.gainSaleCoupon(url, callbackId, paramsMap as HashMap<String, String>)
        } catch (e: Exception) {
            Logger2.logWarn("tag", "--->Discounts--webRequest--params--数据解析异常：$e")
        }
    }

    @JavascriptInterface
    fun halloweenSubmitBuy(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--halloweenSubmitBuy: ", resData, "tag")
        try {
            val json = SafeJsonObject(resData, 0)
            val packageId = json.optString("packageId")
            val successUrl = json.optString("successUrl")
            CommonUtils3.isValidString(successUrl)
            // A true notFilterDevice maps to noFilter 1, and anything else to 0.
            // halloweenSubmitBuy differs from confirmPurchase only in payFromWeb (true here, false
            // there) and in not storing alertAISmartTip.
            val noFilter = if (json.optBoolean("notFilterDevice")) 1 else 0
            // Each call gets a new BooleanRef that starts false, so the second-list flag from an
            // earlier purchase cannot carry over. PurchaseRunnable runs on the UI thread because
            // it starts an activity.
            activity.runOnUiThread(
                PurchaseRunnable(
                    activity = activity,
                    paidRef = Ref.BooleanRef(),
                    noFilter = noFilter,
                    payFromWeb = true,
                    packageId = packageId
                )
            )
        } catch (e: Exception) {
            Logger2.logWarn("tag", "--->Discounts--halloweenSubmitBuy--数据解析异常：$e")
        }
    }

    @JavascriptInterface
    fun confirmPurchase(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--confirmPurchase: ", resData, "tag")
        try {
            val json = SafeJsonObject(resData, 0)
            val packageId = json.optString("packageId")
            val successUrl = json.optString("successUrl")
            val alertAISmartTip = json.optString("alertAISmartTip")
            // The tip is stored under a user-prefixed key, so each user keeps a separate value;
            // alertAISmartTip below reads the same key back.
            CloudTracker.putString(CommonUtils2.prefixWithUserId("alertAISmartTip"), alertAISmartTip)
            CommonUtils3.isValidString(successUrl)
            val noFilter = if (json.optBoolean("notFilterDevice")) 1 else 0
            activity.runOnUiThread(
                PurchaseRunnable(
                    activity = activity,
                    paidRef = Ref.BooleanRef(),
                    noFilter = noFilter,
                    payFromWeb = false,
                    packageId = packageId
                )
            )
        } catch (e: Exception) {
            Logger2.logWarn("tag", "--->Discounts--confirmPurchase--数据解析异常：$e")
        }
    }

    @JavascriptInterface
    fun initiatePayment(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--initiatePayment: ", resData, "tag")
        try {
            val json = SafeJsonObject(resData, 0)
            val packageId = json.optString("packageId")
            val operationId = json.optString("operationId")
            val activityId = json.optString("activityId")
            val display = json.optString("display")
            val deviceIdList = json.optString("deviceIdList")
            val successUrl = json.optString("successUrl")
            // Unlike the purchase handlers, there is no package lookup here: every field,
            // deviceIdList included, goes to PaymentRunnable as a raw string.
            activity.runOnUiThread(
                PaymentRunnable(
                    activity,
                    successUrl,
                    deviceIdList,
                    operationId,
                    activityId,
                    display,
                    packageId
                )
            )
        } catch (e: Exception) {
            Logger2.logWarn("tag", "--->Discounts--initiatePayment--数据解析异常：$e")
        }
    }

    @JavascriptInterface
    fun openFree6sCloud(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--openFree6sCloud: ", resData, "tag")
        try {
            val json = SafeJsonObject(resData, 0)
            val deviceId = json.optString("deviceId")
            val status = json.optString("status")
            // Only the exact string "1" enables the switch; any other status, including a missing
            // one, disables it.
            val enable = status == "1"
            // Without a camera on the activity the call returns silently; the return is inside
            // try, so nothing is logged.
            if (activity.cameraInfo == null) {
                return
            }
            val manager = DeviceManager.getInstance()
            val cameraInfo = activity.cameraInfo!!
            val snNum = activity.cameraInfo!!.snNum
            // DeviceActionCallback receives the SDK's success or error and is built with the same
            // enable flag and code 9.
            val callback = DeviceActionCallback(activity, enable, 9)
            // The device's video upload switch (key 235), through the SDK user's request.
            com.fenrofen.sdk.FenrofenUser.getInstance().setUploadVideoEnable(snNum, enable, object : com.fenrofen.sdk.callback.IStringResultCallback {
                override fun onSuccess(result: String) = callback.onSuccess(result)
                override fun onError(errorCode: Int, errorMsg: String) = callback.onError(errorCode, errorMsg)
            })
        } catch (e: Exception) {
            Logger2.logWarn("tag", "--->Discounts--confirmPurchase--数据解析异常：$e")
        }
    }

    @JavascriptInterface
    fun alertAISmartTip(resData: String) {
        SettingsHelper.checkAndLog(resData, "resData", "--->Discounts--alertAISmartTip: ", resData, "tag")
        // Reads the value that confirmPurchase stored under the same user-prefixed key.
        val alertFlag = CloudTracker.defaultStore.decodeString(CommonUtils2.prefixWithUserId("alertAISmartTip"))
        Logger2.logWarn("tag", "--->Discounts--alertAISmartTip-value: $alertFlag")
        // The reply inverts the stored flag: a stored "1" sends "0", and anything else, including
        // no value stored yet, sends "1".
        val callString = if (alertFlag == "1") "0" else "1"
        activity.sendCallbackToWeb("alertAISmartTipCallback", callString)
    }
}
