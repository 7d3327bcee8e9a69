/*
 * Hosts a discount and coupon web page in a WebView and links it to the app's payment, device and
 * message screens. onCreate sets the layout, then onBeforeLoad builds webUrl from an app link or
 * the intent extras and starts a service-info request, then runAfterLoad binds and configures the
 * WebView and loads that URL. The page calls into the activity through the object registered as
 * "AndroidBridge". The activity answers by evaluating window.callWebMethod('appToWeb', …) scripts
 * on the UI thread. Other members open coupon, AI and message screens, or send coupon requests on
 * the page's behalf.
 */
package com.dormelin.weeye.view.activity.cloud.web

import contract.ResultContract

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.core.os.bundleOf

import com.alibaba.android.arouter.facade.annotation.Route
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceMessageStatus
import com.fenrofen.sdk.bean.DiscountsCoupon
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.message.MessageAiSummaryActivity
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity
import com.dormelin.weeye.view.activity.message.MessageSearchActivityNew
import com.dormelin.weeye.view.fragment.MultiModeWebChromeClient

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import app.alarm.ui.ActionRunnable
import app.cache2.EventReporter
import com.google.android.gms.common.internal.OooOo00
import app.zaldavo.CallbackRouter
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.PageWebViewClient
import app.util.CommonUtils2 as AppUtils
import app.util.CommonUtils3 as CommonUtils
import api.config.ApiConfig as AppConfig
import app.callback11.DeviceManager
import app.callback11.DeviceManager2
import app.cloud.web.DiscountWebCallback
import app.cloud.web.DiscountsJsInterface
import app.cloud.web.JsEvalRunnable
import app.devicesetup.adapter.CommonHelper
import app.json.SafeJsonObject
import app.cloud.devices.AbstractPaymentActivity
import app.cloud.devices.CouponPageResultCallback
import app.device.Base64Coder
import app.device.FileLogger

@Route(path = "/app/activity/discount/webview")
class DiscountsCouponPageActivity : AbstractPaymentActivity() {
    /**
     * Any absolute http URL must start with this prefix. Otherwise onBeforeLoad clears webUrl and
     * finishes the page.
     */
    private val baseUrl = "https://apis-us-west.camera-portal.example" //服务端基础地址
    /**
     * Built up in onBeforeLoad: source URL, then a userId prefix for relative paths, then the
     * appended query parameters. runAfterLoad loads the result.
     */
    private var webUrl = ""
    private var from = 1
    private var theme = 1
    private var packageType = 0
    /**
     * Both free-cloud flags default to "0" when the extra is absent and are forwarded unchanged as
     * query parameters.
     */
    private var showFree6sCloud = "0"
    private var free6sCloudStatus = "0"
    private var cloudSaleId = ""
    private var aiSaleId = ""
    private var dataSaleId = ""
    private var phoneCode = ""
    private var deviceId: String? = ""
    private var deviceType = ""
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Base64 form of the "path" extra. It is left empty when the extra is missing, invalid or
     * equal to "app", and then no path parameter is added.
     */
    private var encodedPath = ""
    /**
     * Set only when the launching intent is ACTION_VIEW with data. It then takes precedence over
     * the "webUrl" extra.
     */
    private var appLinksUrl = ""
    lateinit var webView: WebView
    /**
     * An incoming value of 1 is rewritten to 0. The value is sent to the coupon gain page under
     * two keys.
     */
    private var servicePackageType = 0
    var cameraInfo: CameraInfo? = null
    var scanResult: String? = null
    var servicePackageBean: ServicePackageBean? = null
    var servicePackageInfo:ServicePackageInfo? = null
    var selectedPackageInfo:ServicePackageInfo? = null

    /**
     * Entries may be null. gainSaleCoupon searches this list for the mealType of the coupon being
     * claimed.
     */
    var discountCoupons = mutableListOf<DiscountsCoupon?>()

    private var promotionTag:String? = null

    /**
     * Registered as a field initializer, so it exists before the activity is started, which
     * registerForActivityResult requires.
     */
    val activityResultLauncher =
        registerForActivityResult(
            ResultContract(),
            CouponPageResultCallback(this, 1)
        )

    /**
     * Must run before runAfterLoad, because it produces the final webUrl that runAfterLoad loads.
     */
    override fun onBeforeLoad() {
        paymentHandler.handleIntentExtras(intent)
        val intent = intent
        // When this check fails, the user is sent to login and the page finishes instead of
        // reading any extras.
        if (CommonHelper.checkFlag()) {
            var appLinkData: Uri? = null
            val appLinkAction: String? = intent?.action
            if (intent != null) {
                appLinkData = intent.data
            }
            if (Intent.ACTION_VIEW == appLinkAction && appLinkData != null) {
                appLinksUrl = appLinkData.toString()
                FileLogger.logWarn(className, "--->Discounts--appLinksUrl: $appLinksUrl")
            }
            val bundle = intent?.extras
            if (bundle != null) {
                if (CommonUtils.isValidString(appLinksUrl)) {
                    webUrl = appLinksUrl
                } else {
                    bundle.getString("webUrl")?.let {
                        webUrl = it
                    }
                }
                if (webUrl.startsWith("http") && !webUrl.startsWith(baseUrl)) {
                    webUrl = ""
                    finish()
                }
                // Example: "coupon/list" becomes "/coupon/list", then AppConfig.userId +
                // "/coupon/list". An empty webUrl becomes userId + "/".
                if (!webUrl.startsWith("http")) {
                    if (!webUrl.startsWith("/")) {
                        webUrl = "/${webUrl}"
                    }
                    webUrl = AppConfig.userId + webUrl
                }
                deviceId = bundle.getString("deviceId")
                startTime = bundle.getLong("startTime")
                endTime = bundle.getLong("endTime")
                bundle.getString("promotionId")
                bundle.getInt("fromSource")
                from = bundle.getInt("from")
                theme = bundle.getInt("theme")
                servicePackageType = bundle.getInt("servicePackageType")
                packageType = bundle.getInt("packageType")
                showFree6sCloud = bundle.getString("showFree6sCloud") ?: "0"
                free6sCloudStatus = bundle.getString("free6sCloudStatus") ?: "0"
                cloudSaleId = bundle.getString("cloudSaleId") ?: ""
                aiSaleId = bundle.getString("aiSaleId") ?: ""
                dataSaleId = bundle.getString("dataSaleId") ?: ""

                // A serialized camera replaces the "deviceId" extra with its own deviceID.
                val obj = bundle.getSerializable("cameraInfo")
                if (obj != null) {
                    cameraInfo = obj as CameraInfo
                    deviceId = cameraInfo!!.deviceID
                }

                // The pet test runs second, so a camera that matches both tests is tagged "pet".
                cameraInfo?.let {
                    if (it.devTypeID == 3) deviceType = "baby"
                    if (it.pet == 2) deviceType = "pet"
                }

                val path = bundle.getString("path")
                // Only a non-empty value other than "app" is encoded.
                if (path != null && CommonUtils.isValidString(path) && path != "app") {
                    val bytes = path.toByteArray()
                    encodedPath = Base64Coder.encode(bytes)
                }

                if (servicePackageType == 1) {
                    servicePackageType = 0
                }
            } else {
                if (CommonUtils.isValidString(appLinksUrl)) {
                    webUrl = appLinksUrl
                }
                if (webUrl.startsWith("http") && !webUrl.startsWith(baseUrl)) {
                    webUrl = ""
                    finish()
                }
                if (!webUrl.startsWith("http")) {
                    if (!webUrl.startsWith("/")) {
                        webUrl = "/${webUrl}"
                    }
                    webUrl = AppConfig.userId + webUrl
                }
                CommonHelper.logWithValue("--->Discounts--dealIntentParam: 未获取到bundle数据-url:", webUrl, "tag")
            }
        } else {
            CommonUtils.navigateToLogin()
            finish()
        }

        //添加国家区号phoneCode
        val sourceApp = 8

        // phoneCode stays "" when no user info is present. It is still appended as an empty
        // parameter.
        if (CommonHelper.getUserInfo() != null) {
            phoneCode = DeviceManager.getUserInfo().phoneCode
        }
        // Example: "/u/page?x=1" already has a query, so parameters join with "&". "/u/page" gets
        // "?" first.
        val parameter = if (webUrl.contains("?")) "&" else "?"
        webUrl = webUrl +
                "${parameter}lang=${AppUtils.getAppLanguageCode(this)}&theme=${theme}&from=${from}&sourceApp=${sourceApp}&countryCode=${AppUtils.getCountryCode()}&inWebview=1&phoneCode=${phoneCode}&packageType=${packageType}&deviceId=${deviceId}&deviceType=${deviceType}" +
                "&showFree6sCloud=${showFree6sCloud}&free6sCloudStatus=${free6sCloudStatus}&cloudSaleId=${cloudSaleId}&aiSaleId=${aiSaleId}&dataSaleId=${dataSaleId}&packageInfoVer=v3"
        // These contains checks are substring tests over the whole URL. None of the parameters
        // appended above contain "startTime", "endTime" or "path". So only the incoming URL can
        // suppress these additions, for example a URL that already carries startTime keeps its own
        // value.
        if (!webUrl.contains("startTime")) {
            webUrl += "&startTime=$startTime"
        }
        if (!webUrl.contains("endTime")) {
            webUrl += "&endTime=$endTime"
        }
        if (!webUrl.contains("path") && CommonUtils.isValidString(encodedPath) && encodedPath != "app") {
            webUrl += "&path=$encodedPath"
        }

        FileLogger.logWarn("tag", "--->Discounts--webUrl: $webUrl")

        //获取套餐
        val viewModel = paymentHandler.getViewModel()
        // Starts the service-package request through the payment view model. The result arrives
        // later through CallbackRouter, not in this method.
        DeviceManager.getInstance().getServiceInfo(CallbackRouter(viewModel, 16))
    }

    /**
     * Binds the lateinit webView. Any WebView access before this call throws.
     */
    override fun onAfterLoad() {
        webView = findViewById(R.id.web_view)
    }

    /** The payment presenter closes the page through this (e.g. when the order parameters are missing). */
    override fun closeActivity() {
        finish()
    }

    /**
     * Order matters: the view is bound, the toolbar is adjusted, then the client, bridge and
     * settings are set before loadUrl. That way the first page load already has JavaScript and the
     * bridge available.
     */
    override fun runAfterLoad() {
        onAfterLoad()
        setContentInsets(false, true)
        useDefaultToolbar = false
        setToolbarBackground(R.color.transparent)
        val lp = toolbarLayout?.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins takes pixels, so the toolbar sits 100 px below the top regardless of screen
        // density.
        lp.setMargins(0, 100, 0, 0)
        toolbarLayout?.layoutParams = lp
        webView.webViewClient = PageWebViewClient(7)
        //与js交互
        webView.addJavascriptInterface(
            DiscountsJsInterface(this@DiscountsCouponPageActivity),
            "AndroidBridge"
        )
        //滚动条不占位，覆盖在网页上
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // set WebView's settings
        webView.settings.apply {
            // JavaScript and DOM storage must be on for the bridge calls and the page's
            // window.callWebMethod handler to work.
            javaScriptEnabled = true
            domStorageEnabled = true
            defaultTextEncodingName = "UTF-8"
            setSupportZoom(false)
            builtInZoomControls = true
            useWideViewPort = true //适配屏幕宽度
            loadWithOverviewMode = true
        }

        webView.webChromeClient = MultiModeWebChromeClient( this, 3)
        webView.loadUrl(webUrl)
    }

    /**
     * Looks up the camera by id and sends three of its fields as a JSON object. The object is
     * inserted unquoted as data.value for the getDeviceInfoCallback event.
     */
    fun sendDeviceInfoToWeb(deviceId: String){
        val dataObj = SafeJsonObject()
        val camera = AppUtils.getCameraById(deviceId)
        dataObj.put("cloudStatus", camera.cloudStatus)
        dataObj.put("devTypeID", camera.devTypeID)
        dataObj.put("capability", camera.capability)
        var script = "window.callWebMethod('appToWeb'," +
            "{\"event\":\"getDeviceInfoCallback\",\"data\":{\"value\":${dataObj}}}" + ")"
        FileLogger.logWarn("tag", "--->Discounts--appToWeb--script: $script")
        // evaluateJavascript-style work must run on the UI thread, so the script is posted with
        // runOnUiThread even when called from the bridge's thread.
        runOnUiThread(JsEvalRunnable(1, this, script))
    }

    //向网页中传递事件值
    fun sendCallbackToWeb(event: String, value: String) {
        // The two callback events put the value under "value" and all other events put it under
        // "status". Example: event "payResult" with value "1" yields
        // {"event":"payResult","data":{"status":'1'}}.
        var script: String? = ""
        script =
            if (event == "getDeviceInfoCallback") {
                "window.callWebMethod('appToWeb'," +
                    "{\"event\":\"${event}\",\"data\":{\"value\":'$value'}}" +
                    ")"
            } else if (event == "scanActivationCodeCallback") {
                "window.callWebMethod('appToWeb'," +
                    "{\"event\":\"${event}\",\"data\":{\"value\":'$value'}}" +
                    ")"
            } else {
                "window.callWebMethod('appToWeb'," +
                    "{\"event\":\"${event}\",\"data\":{\"status\":'$value'}}" +
                    ")"
            }
        FileLogger.logWarn("tag", "--->Discounts--appToWeb--script: $script")
        runOnUiThread(JsEvalRunnable(0, this, script))
    }

    /**
     * Posts the UI action and always reports true, whatever the current page is.
     */
    override fun isCloudPaySuccessPage(): Boolean {
        runOnUiThread(ActionRunnable(this, 6))
        return true
    }

    companion object {
        val defaultMode = 0
    }

    /**
     * Opens the coupon or cloud-status screen chosen by CloudPackageUtils, passing this page's
     * endTime as discountEndTime and marking the launch as coming from the discount page.
     */
    fun openCouponGainPage(saleCouponId: String, saleId: String) {
        val intent = CloudPackageUtils.getCouponOrCloudStatusIntent(this@DiscountsCouponPageActivity, true)
        val bundle = bundleOf(
            "saleCouponId" to saleCouponId
        )
        bundle.putLong("discountEndTime", endTime)
        bundle.putString("saleId", saleId)
        bundle.putInt("servicePackageType", servicePackageType)
        bundle.putInt("BuyServiceType", servicePackageType)
        bundle.putBoolean("fromDiscountPage", true)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Mode 0 opens device messages, 1 the AI category screen, 2 AI search and any other value the
     * AI summary. If no camera matches deviceId, nothing opens.
     */
    fun navigateToAiPage(mode: Int, deviceId: String) {
        val camera = AppUtils.getCameraById(deviceId)
        if (camera == null) {
            FileLogger.logWarn("tag", "--->Discounts--toAiPage--CameraInfo is null")
            return
        }
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("cameraInfo", camera)
        when (mode) {
            0 -> {
                val msgInfo = DeviceMessageStatus()
                msgInfo.deviceName = camera.deviceName
                // deviceId must be numeric here. toLong throws NumberFormatException otherwise.
                msgInfo.deviceID = deviceId.toLong()
                msgInfo.deviceUUID = camera.deviceUUID
                msgInfo.evt = camera.evt
                bundle.putSerializable("msgInfo", msgInfo)
                intent.setClass(this@DiscountsCouponPageActivity, MessageDeviceActivity::class.java)
            }

            2 -> {
                intent.setClass(this@DiscountsCouponPageActivity, MessageSearchActivityNew::class.java)
                bundle.putInt("ai_search_type", 1)
                bundle.putString("deviceID", camera.deviceID)
            }

            1 -> {
                intent.setClass(this@DiscountsCouponPageActivity, AiAnalyzeCategoryCustomActivity::class.java)
            }

            else -> {
                intent.setClass(this@DiscountsCouponPageActivity, MessageAiSummaryActivity::class.java)
                // The summary opens on today's date as an eight-digit year-month-day string.
                bundle.putString("date", SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Calendar.getInstance().time))
                bundle.putInt("from", 3)
            }
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * When several coupons share the saleCouponId, the last match sets mealType. With no match,
     * mealType stays "".
     */
    fun gainSaleCoupon(url: String, productId: String, params: HashMap<String, String>) {
        var mealType = ""
        discountCoupons?.let {
            it.forEach { coupon ->
                if (coupon?.saleCouponId == params["saleCouponId"]) {
                    mealType = coupon?.mealType ?: ""
                }
            }
        }
        // The event is reported only for the coupon gain endpoint. Every url is still sent, with
        // the callback receiving the url, params, productId and mealType.
        if (url.contains("/v1/app/sale/coupon/gain")) {
            OooOo00.OooOo00(EventReporter.couponGainEvent, "mealtype", mealType)
        }
        //请求领取优惠券
        DeviceManager2.sendWebRequest(url, params, DiscountWebCallback(this, url, params, productId, mealType))
    }

    /**
     * Runs the load steps in a fixed order: layout, URL building, then WebView setup. The page is
     * registered with CloudPackageUtils afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discounts_page)
        onBeforeLoad()
        runAfterLoad()
        CloudPackageUtils.registerActivity(this, className)
        EventReporter.reportSelTypeOnlyAlt(from)
    }
}
