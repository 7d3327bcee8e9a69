/*
 * Shows a discount-coupon web page inside a parent fragment and lets page scripts claim coupons or
 * open the coupon purchase screen. onAttach requires the parent to implement ActionCallback.
 * onCreateView reads the arguments and builds the page URL with its query string, and
 * onViewCreated sets up the WebView and loads that URL. The page calls back through the JS bridge,
 * and the companion methods route those calls to the private gainCoupon and startCouponActivity.
 * Claim requests look up each coupon's meal type in coupons and then send the request with
 * DeviceManager2.
 */
package com.dormelin.weeye.view.activity.cloud.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import app.alarm.ui.ActionRunnable
import app.cache2.EventReporter
import api.config.ApiConfig as AppConfig2
import app.callback11.DeviceManager
import app.callback11.DeviceManager2
import app.cloud.callback.CloudPackageUtils
import app.cloud.web.ActionCallback
import app.cloud.web.DiscountFragmentWebCallback
import app.cloud.web.DiscountJsBridge
import app.devicesetup.adapter.CommonHelper
import app.text2.MiscUtils
import app.util.CommonUtils2

import com.velrizo.smarteye.R
import com.google.android.gms.common.internal.OooOo00
import com.fenrofen.sdk.bean.DiscountsCoupon
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.dormelin.weeye.view.activity.cloud.cloud3.BasePayFragment
import com.dormelin.weeye.view.fragment.MultiModeWebChromeClient
import com.dormelin.weeye.view.fragment.MultiModeWebViewClient

class DiscountsCouponPageFragment : BasePayFragment() {

    /**
     * The sale window from the arguments; endTime is also passed on as discountEndTime when the
     * coupon screen opens.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    var servicePackageType: Int = 0

    private lateinit var view: View
    var loadingLayout: View? = null
    lateinit var webView: WebView
    var deleteIcon: ImageView? = null

    var listener: ActionCallback? = null

    var servicePackageInfo: ServicePackageInfo? = null
    var servicePackageBean: ServicePackageBean? = null
    var packageInfo: ServicePackageInfo? = null

    private var webUrl: String = ""
    var successUrl: String = ""
    var saleId: String? = ""

    /**
     * These defaults of 1 only last while there are no arguments, because Bundle.getInt returns 0
     * for a missing key.
     */
    private var from: Int = 1
    private var theme: Int = 1

    fun refreshOnUiThread() {
        activity?.runOnUiThread(ActionRunnable(this, 7))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment must be nested in a parent that implements ActionCallback; otherwise
        // attaching throws, and without a parent the message starts with "null".
        if (parentFragment !is ActionCallback) {
            throw RuntimeException("${parentFragment.toString()} must implement OnChildFragmentInteractionListener")
        } else {
            listener = parentFragment as ActionCallback
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val v = inflater.inflate(R.layout.fragment_discounts_page, null)

        view = v
        webView = v.findViewById(R.id.web_view)
        loadingLayout = v.findViewById(R.id.layoutLoading)
        deleteIcon = v.findViewById(R.id.ivDelete)

        val intent = Intent()
        payment.handleIntentExtras(intent)

        val bundle = arguments
        if (bundle != null) {
            bundle.getString("webUrl")?.let { webUrl = it }
            if (!webUrl.startsWith("http")) {
                if (!webUrl.startsWith("/")) {
                    webUrl = "/${webUrl}"
                }
                webUrl = MiscUtils.concat(AppConfig2.webBaseUrl, webUrl)
            }
            val deviceId = bundle.getString("deviceId")
            saleId = bundle.getString("saleId")
            startTime = bundle.getLong("startTime")
            endTime = bundle.getLong("endTime")
            val promotionId = bundle.getString("promotionId")
            val fromSource = bundle.getInt("fromSource")
            from = bundle.getInt("from")
            theme = bundle.getInt("theme")
            // The default keeps successUrl non-null even when the key is missing.
            successUrl = bundle.getString("successUrl", "")
            servicePackageType = bundle.getInt("servicePackageType")
            // A type of 1 is stored as 0, and every other value is kept.
            if (servicePackageType == 1) {
                servicePackageType = 0
            }
        }

        // Query values are put in with string templates, so a null saleId shows up in the URL as
        // the text "null".
        webUrl = "$webUrl?lang=${CommonUtils2.getAppLanguageCode(requireContext())}&theme=$theme&saleId=$saleId&startTime=$startTime&endTime=$endTime" +
                "&from=$from&sourceApp=8&countryCode=${CommonUtils2.getCountryCode()}&isDialog=1&inWebview=1&packageInfoVer=v3"
        CommonHelper.sendConcat("--->Discounts--webUrl: ", webUrl, "tag")
        CommonHelper.sendConcat("--->Discounts--successUrl: ", successUrl, "tag")

        EventReporter.reportSelTypeOnlyAlt(from)
        return v
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener on detach stops the fragment from keeping a reference to a parent
        // it no longer belongs to.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.webViewClient = MultiModeWebViewClient(this, 2)
        // Page scripts reach DiscountJsBridge through the global name AndroidBridge, and this only
        // works because JavaScript is turned on below.
        webView.addJavascriptInterface(DiscountJsBridge(this), "AndroidBridge")
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.setSupportZoom(false)
        settings.builtInZoomControls = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        webView.webChromeClient = MultiModeWebChromeClient(this, 4)
        webView.loadUrl(webUrl)
    }

    /**
     * Finds the meal type of the coupon whose saleCouponId matches the request. If several coupons
     * match, the last one wins, and if none match or coupons is null the meal type stays empty.
     */
    private fun gainCoupon(url: String, callbackId: String, params: HashMap<String, String>) {
        var mealType = ""
        coupons?.forEach {
            if (it?.saleCouponId == params["saleCouponId"]) {
                mealType = it?.mealType ?: ""
            }
        }
        // The claim event is only reported for URLs that contain the coupon gain path, but the
        // request itself is always sent.
        if (url.contains("/v1/app/sale/coupon/gain")) {
            OooOo00.OooOo00(EventReporter.couponGainEvent, "mealtype", mealType)
        }
        val discountFragmentWebCallback = DiscountFragmentWebCallback(this@DiscountsCouponPageFragment, url, params, callbackId, mealType)
        DeviceManager2.sendWebRequest(url, params, discountFragmentWebCallback)
    }

    /**
     * Starts empty and may be replaced with null, which is why gainCoupon reads it with a safe
     * call.
     */
    var coupons: List<DiscountsCoupon?>? = ArrayList<DiscountsCoupon?>()

    /**
     * requireContext throws if the fragment is not attached, so this must run while the page is
     * showing.
     */
    private fun startCouponActivity(saleCouponId: String, saleId: String) {
        val activity = requireContext()
        val intent: Intent = CloudPackageUtils.getCouponOrCloudStatusIntent(activity, true)
        val bundle = Bundle()
        bundle.putString("saleCouponId", saleCouponId)
        bundle.putLong("discountEndTime", endTime)
        bundle.putString("saleId", saleId)
        bundle.putInt("servicePackageType", servicePackageType)
        // The same package type goes under two keys, so the coupon screen can read it under either
        // one.
        bundle.putInt("BuyServiceType", servicePackageType)
        bundle.putBoolean("fromDiscountPage", true)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    companion object {

        /**
         * Static entry points let callers without access to the private methods, such as the JS
         * bridge, act on a given fragment instance.
         */
        @JvmStatic
        fun gainCoupon(
            fragment: DiscountsCouponPageFragment,
            url: String,
            callbackId: String,
            params: HashMap<String, String>
        ) {
            fragment.gainCoupon(url, callbackId, params)
        }

        @JvmStatic
        fun startCouponActivity(fragment: DiscountsCouponPageFragment, saleCouponId: String, saleId: String) {
            fragment.startCouponActivity(saleCouponId, saleId)
        }
    }


}
