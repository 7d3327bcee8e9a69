/*
 * Shows a web page after a discount payment, building its URL from intent extras and app settings
 * and giving the page a JavaScript bridge. onCreate sets the layout, then onBeforeLoad assembles
 * webUrl and schedules a task 5 seconds later, then runAfterLoad finds the WebView, places the
 * toolbar, configures the WebView and loads the URL. webUrl and saleId are written in onBeforeLoad
 * before the load, and from is also used for the event reported at the end of onCreate.
 */
package com.dormelin.weeye.view.activity.cloud.web

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.camera.camera2.internal.o00O0O_2
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.DelayedUiTask
import app.cloud.callback.PageWebViewClient
import api.config.ApiConfig as AppConfig
import app.device.FileLogger
import app.cache2.EventReporter
import app.text2.MiscUtils as StringConcat
import app.util.CommonUtils2
import app.cloud.web.DiscountsPaySuccessJsBridge
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.view.fragment.MultiModeWebChromeClient
import java.util.Timer

class DiscountsPaySuccessActivity : BaseActivity() {
    val TAG = "DiscountsPaySuccessActivity"
    /**
     * Assigned in onAfterLoad, which runAfterLoad calls before any other use.
     */
    lateinit var webView: WebView
    var webUrl: String = ""
    var saleId: String? = ""
    /**
     * Stays 1 only when the intent has no extras; with extras, getInt yields 0 for a missing
     * "from" key.
     */
    var from: Int = 1
    var packageInfo: String = ""

    override fun onBeforeLoad() {
        intent.extras?.let {
            it.getString("webUrl")?.apply {
                webUrl = this
            }
            // Only a value not starting with "http" is changed: if it also lacks a leading "/", it
            // first goes through o00O0O_2.OooO0Oo with "/", then it is joined after
            // AppConfig.userId.
            if (!webUrl.startsWith("http")) {
                if (!webUrl.startsWith("/")) {
                    webUrl = o00O0O_2.OooO0Oo("/", webUrl)
                }
                webUrl = StringConcat.concat(AppConfig.userId, webUrl)
            }
            saleId = it.getString("saleId")
            it.getString("promotionId")
            from = it.getInt("from")
            packageInfo = it.getString("packageInfo", "")
        }
        val lang = CommonUtils2.getAppLanguageCode(this)
        // The query parameters come in a fixed order: lang, theme, saleId, startTime and endTime
        // both fixed at 0, then from; the source-app and country-code part is combined with this
        // builder by appendTwo.
        webUrl = StringConcat.appendTwo(
            "&sourceApp=8&countryCode=",
            CommonUtils2.getCountryCode(),
            StringBuilder().append(webUrl).append("?lang=").append(lang)
                .append("&theme=").append(theme)
                .append("&saleId=").append(saleId)
                .append("&startTime=0&endTime=0&from=").append(from)
        )
        FileLogger.logError("tag", "--->Discounts--webUrl: $webUrl")
        // java.util.Timer runs the task on its own background thread after 5000 ms; the task is
        // given this activity.
        Timer().schedule(DelayedUiTask(this, 5), 5000)
    }

    override fun onAfterLoad() {
        webView = findViewById(R.id.web_view)
    }

    override fun runAfterLoad() {
        // Has to come first, because every later line in this method uses webView.
        onAfterLoad()
        setContentInsets(false, true)
        transparentToolbar = false
        setToolbarBackground(R.color.transparent)
        // Pushes the toolbar 100 down from the top; setMargins takes pixels, not dp.
        val layoutParams = toolbarLayout?.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 100, 0, 0)
        toolbarLayout?.layoutParams = layoutParams
        webView.webViewClient = PageWebViewClient(8)
        // The page reaches this bridge under the name "AndroidBridge", which needs the JavaScript
        // setting enabled below before the page loads.
        webView.addJavascriptInterface(DiscountsPaySuccessJsBridge(this), "AndroidBridge")
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            defaultTextEncodingName = "UTF-8"
            setSupportZoom(false)
            builtInZoomControls = true
            // Together with loadWithOverviewMode, the page is laid out at its viewport width and
            // zoomed out to fit the screen width.
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webView.webChromeClient = MultiModeWebChromeClient(this, 5)
        // Comes last, so the clients, bridge and settings above all apply to the first page load.
        webView.loadUrl(webUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede runAfterLoad, whose findViewById call needs this layout in place.
        setContentView(R.layout.activity_discounts_page)
        onBeforeLoad()
        runAfterLoad()
        CloudPackageUtils.registerActivity(this, className)
        EventReporter.reportSelTypeOnlyAlt(from)
    }
}
