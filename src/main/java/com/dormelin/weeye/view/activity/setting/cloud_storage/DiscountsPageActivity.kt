/*
 * Shows a promotion web page in a WebView and links it with native code. The launching intent
 * supplies the page path, device and promotion ids, source, point and theme. A path that does not
 * start with http gets the user id joined on through MiscUtils.concat, and language, theme and
 * sourceApp query values are added before the visit is reported. onCreate sets the layout, reads
 * these extras, then sets up and loads the WebView. The page calls native code through the
 * NativeBridge interface, notifySubmitState answers through NativeToJsCallback, and the companion
 * helpers request trial promotions and resolve the camera named in the page's data.
 */
package com.dormelin.weeye.view.activity.setting.cloud_storage

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.AppSession
import app.cache2.EventReporter
import app.callback11.AppConfig2
import app.callback11.DeviceManager2
import app.cloud.callback.PageWebViewClient
import app.cloudstorage.discount.DiscountFreeCallback
import app.cloudstorage.discount.DiscountsCallback
import app.cloudstorage.discount.DiscountsJsBridge
import app.devicesetup.adapter.CommonHelper
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import app.text2.MiscUtils
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.fragment.MultiModeWebChromeClient

class DiscountsPageActivity : BaseActivity() {
    /**
     * Assigned only in onAfterLoad, so any use before runAfterLoad throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView
    @JvmField var cameraInfo: CameraInfo? = null
    @JvmField var url: String = ""
    @JvmField var deviceId: String? = ""
    @JvmField var promotionId: String? = ""
    /**
     * The default of 1 holds only when the intent has no extras; with extras, a missing key reads
     * as 0 from getInt, as it does for pointFrom and theme.
     */
    @JvmField var fromSource: Int = 1
    @JvmField var pointFrom: Int = 1
    @JvmField var theme: Int = 1

    override fun onBeforeLoad() {
        val bundle = intent.getExtras()
        if (bundle != null) {
            val str = bundle.getString("strData")
            if (str != null) {
                url = str
            }
            // An empty url also fails this test, so it is still joined with the user id.
            if (!url.startsWith("http")) {
                url = MiscUtils.concat(AppConfig2.userId, url)
            }
            deviceId = bundle.getString("deviceId")
            promotionId = bundle.getString("promotionId")
            fromSource = bundle.getInt("fromSource")
            pointFrom = bundle.getInt("pointFrom")
            theme = bundle.getInt("theme")
            // For example, language code en and theme 2 give the suffix
            // ?lang=en&theme=2&sourceApp=8.
            url += "?lang=" + CommonUtils2.getAppLanguageCode(this@DiscountsPageActivity) + "&theme=" + theme + "&sourceApp=8"
            CommonHelper.sendConcat("--->DiscountsPage--url: ", url, "tag")
            EventReporter.reportSaleFrom(4, deviceId, pointFrom, promotionId, url)
        }
    }

    override fun onAfterLoad() {
        webView = findViewById(R.id.web_view)
    }

    override fun runAfterLoad() {
        // Runs first because every step below uses webView.
        onAfterLoad()
        setContentInsets(false, true)
        useDefaultToolbar = false
        setToolbarBackground(R.color.transparent)
        // The cast throws if toolbarLayout is null or its params are not MarginLayoutParams; the
        // margin moves the toolbar 100 px down.
        val toolbarParams = toolbarLayout?.getLayoutParams() as ViewGroup.MarginLayoutParams
        toolbarParams.setMargins(0, 100, 0, 0)
        toolbarLayout?.setLayoutParams(toolbarParams)
        webView.setWebViewClient(PageWebViewClient(10))
        // The bridge is added before loadUrl, so the first page loaded can already call
        // window.NativeBridge.
        webView.addJavascriptInterface(DiscountsJsBridge(this@DiscountsPageActivity), "NativeBridge")
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        val settings = webView.getSettings()
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setDefaultTextEncodingName("UTF-8")
        settings.setSupportZoom(false)
        settings.setBuiltInZoomControls(true)
        settings.setUseWideViewPort(true)
        settings.setLoadWithOverviewMode(true)
        webView.setWebChromeClient(MultiModeWebChromeClient(this@DiscountsPageActivity, 7))
        webView.loadUrl(url)
    }

    fun notifySubmitState(isSuccess: Boolean) {
        val jsonObject = SafeJsonObject()
        if (isSuccess) {
            jsonObject.put("submitState", "success")
        } else {
            jsonObject.put("submitState", "fail")
        }

        val stateText = jsonObject.toString()
        // Passes the JSON text as a single-quoted string to a NativeToJsCallback function, which
        // the loaded page has to define.
        webView.loadUrl("javascript:NativeToJsCallback('" + stateText + "')")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discounts_page)
        // The extras must be read before runAfterLoad, since that method loads url as it stands
        // then.
        onBeforeLoad()
        runAfterLoad()
    }

    companion object {
        const val defaultValue: Int = 0

        @JvmStatic
        fun loadDiscountData(activity: DiscountsPageActivity) {
            val param = ArrayList<String?>()
            // fromSource 1 sends an empty parameter list, 3 sends the device id (empty when null),
            // and any other value sends no request.
            if (activity.fromSource == 1) {
                DeviceManager2.requestTrialPromotion(activity.fromSource, activity.promotionId, "", param, DiscountFreeCallback(activity))
            } else if (activity.fromSource == 3) {
                var tid = activity.deviceId
                if (tid == null) {
                    tid = ""
                }
                param.add(tid)
                DeviceManager2.requestTrialPromotion(activity.fromSource, activity.promotionId, "", param, DiscountsCallback(activity, 1))
            }
        }

        /**
         * Takes the deviceId of the first entry whose promptType is aiCustom and sets cameraInfo
         * to the room with that id; if several rooms match, the last one wins. The result is true
         * whenever cameraInfo is set afterwards, even if an earlier value was kept because nothing
         * matched.
         */
        @JvmStatic
        fun matchCameraFromJson(activity: DiscountsPageActivity, payload: SafeJsonArray): Boolean {
            var tag: String = ""
            val length = payload.length()
            if (length > 0) {
                val end = length - 1
                var idx = 0
                // Stops at the first aiCustom entry or after the last index; with three entries
                // and aiCustom only at index 1, the id comes from index 1 and index 2 is never
                // read.
                while (true) {
                    val entry = payload.getJSONObject(idx)
                    val promptType = entry.optString("promptType")
                    if (promptType == "aiCustom") {
                        tag = entry.optString("deviceId")
                        break
                    }
                    if (idx == end) {
                        break
                    }
                    idx++
                }
            }
            if (tag.length > 0) {
                val rooms = AppSession.getInstance().roomList
                if (rooms != null) {
                    for (room in rooms) {
                        // The cast throws if roomList holds anything other than CameraInfo.
                        val r = room as CameraInfo
                        if (r.getDeviceID() == tag) {
                            activity.cameraInfo = r
                        }
                    }
                }
            }
            val resolved = activity.cameraInfo
            return resolved != null
        }
    }
}
