/*
 * Shows a web page in a WebView and builds its full address from the launch extras before the view
 * is set up. onCreate sets the layout and then calls onBeforeLoad. That method turns the webUrl
 * extra into an absolute address with a fixed query string and schedules a one-shot DelayedUiTask.
 * runAfterLoad then binds the WebView, configures it and loads that address. The webUrl field
 * carries the address between these steps, so onBeforeLoad must run before runAfterLoad.
 */
package com.dormelin.weeye.view.activity.cloud.web

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.util.CommonUtils2
import app.callback11.AppConfig2 as AppConfig
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.DelayedUiTask
import app.cloud.callback.PageWebViewClient
import app.cache2.EventReporter
import app.cloud.web.ThirdServicePageJsBridge
import app.device.FileLogger as Logger2
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.view.fragment.MultiModeWebChromeClient
import java.util.Timer

class ThirdServicePageActivity : BaseActivity() {
    val TAG = "ThirdServicePageActivity"
    private var webUrl = ""
    private val saleId = ""
    private var from = 1
    @JvmField
    var packageInfo = ""

    lateinit var webView: WebView

    override fun onBeforeLoad() {
        intent.extras?.run {
            getString("webUrl")?.let {
                webUrl = it
            }
            val url = webUrl
            if (!(url.startsWith("http"))) {
                webUrl = if (!url.startsWith("/")) "/$url" else url
                webUrl = AppConfig.userId + webUrl
            }
            getString("promotionId")
            // Bundle.getInt returns 0 for a missing key, so the default of 1 only survives when
            // there are no extras at all.
            from = getInt("from")
            packageInfo = getString("packageInfo","")
        }
        webUrl = "$webUrl?lang=${CommonUtils2.getAppLanguageCode(this)}&theme=${theme}&saleId=${saleId}&startTime=0&endTime=0&from=${from}" +
            "&sourceApp=8&countryCode=${CommonUtils2.getCountryCode()}"
        Logger2.logWarn("tag", "--->Discounts--webUrl: $webUrl")
        val timerForRequest = Timer()
        val timerTask = DelayedUiTask(this, 6)
        // Timer.schedule with a single delay runs the task once, 5000 ms later, on the timer's own
        // background thread.
        timerForRequest.schedule(timerTask, 5000)
    }

    override fun onAfterLoad() {
        webView = findViewById<WebView>(R.id.web_view)!!
    }

    override fun runAfterLoad() {
        // onAfterLoad is called first so the lateinit webView is bound before the lines below use
        // it.
        onAfterLoad()
        setWhiteToolbar()
        webView.run {
            webViewClient = PageWebViewClient(9)
            // Scripts in the loaded page reach this bridge object under the name AndroidBridge,
            // which works only because javaScriptEnabled is set below before loadUrl.
            addJavascriptInterface(ThirdServicePageJsBridge(this@ThirdServicePageActivity), "AndroidBridge")
        }
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            defaultTextEncodingName = "UTF-8"
            setSupportZoom(false)
            builtInZoomControls = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webView.webChromeClient = MultiModeWebChromeClient(this, 6)

        webView.loadUrl(webUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_third_service_page)
        onBeforeLoad()
        runAfterLoad()
        CloudPackageUtils.registerActivity(this, className)
        EventReporter.reportSelTypeOnlyAlt(from)
    }
}
