/*
 * Intercepts navigation and page events for several web screens through one WebViewClient, with
 * mode choosing the host that target is cast to. Mode 0 serves WebViewFragment by handing non-http
 * links to other apps, and mode 1 serves CommonWebViewActivity by calling into the page once it
 * loads. Mode 2 serves DiscountsCouponPageFragment by managing its loading layout and error close
 * button. Mode 3 serves PaypalCheckoutActivity by watching redirects to start capture or close the
 * screen. Unmatched modes fall to WebViewClient's defaults, and returning false from either
 * shouldOverrideUrlLoading lets the WebView load the URL itself.
 */
package com.dormelin.weeye.view.fragment

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.device.FileLogger
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageFragment
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity
import app.devicesetup.adapter.CommonHelper
import java.net.URISyntaxException

class MultiModeWebViewClient(
    val target: Any,
    val mode: Int
) : WebViewClient() {

    /**
     * This String overload repeats mode 0 of the WebResourceRequest overload step for step, so a
     * change to that logic belongs in both. Its other modes only call super, so modes 2 and 3
     * react only through the request overload.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return when (mode) {
            0 -> {
                // --- From WebViewFragment ---
                val fragment = target as WebViewFragment
                // When the fragment is detached or its WebView is gone, false leaves the load to
                // the WebView.
                if (fragment.activity == null || fragment.webView == null) return false
                // Any URL starting with http, https included, skips all of this and loads in
                // place.
                if (!url.startsWith("http")) {
                    val uri = Uri.parse(url)
                    val pm = fragment.requireActivity().packageManager

                    val intent = Intent(Intent.ACTION_VIEW).setData(uri)

                    // A link that an installed app can view, such as tel:123 with a dialer
                    // present, goes to that app while the WebView stays on its current page.
                    if (intent.resolveActivity(pm) != null) {
                        fragment.requireActivity().startActivity(intent)
                        return true
                    }

                    if (url.startsWith("intent://")) {
                        return try {
                            val intentFromUri = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intentFromUri.addCategory(Intent.CATEGORY_BROWSABLE)
                            // The browsable category and the cleared component and selector make
                            // resolution depend only on action, data and categories, so the page
                            // cannot name a specific component to launch.
                            intentFromUri.component = null
                            intentFromUri.selector = null
                            if (intentFromUri.resolveActivity(fragment.requireActivity().packageManager) != null) {
                                fragment.requireActivity().startActivity(intentFromUri)
                                true
                            } else {
                                // browser_fallback_url is the intent URI's own fallback; only an
                                // http or https one reloads in this WebView.
                                val fallbackUrl = intentFromUri.getStringExtra("browser_fallback_url")
                                if (fallbackUrl != null && (fallbackUrl.startsWith("http://", true) || fallbackUrl.startsWith("https://", true))) {
                                    fragment.webView!!.loadUrl(fallbackUrl)
                                    true
                                } else {
                                    // With no handler and no web fallback, the store page for the
                                    // intent's package opens if some app handles market links.
                                    val marketIntent: Intent = Intent(Intent.ACTION_VIEW).setData(
                                        Uri.parse("market://details?id=".plus(intentFromUri.`package`))
                                    )
                                    if (marketIntent.resolveActivity(pm) != null) {
                                        fragment.requireActivity().startActivity(marketIntent)
                                        true
                                    } else {
                                        false
                                    }
                                }
                            }
                        } catch (_: URISyntaxException) {
                            // A malformed intent URI returns false.
                            false
                        }
                    }
                }
                false
            }

            1 -> { super.shouldOverrideUrlLoading(view, url) }
            else -> {super.shouldOverrideUrlLoading(view, url)}
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return when (mode) {
            0 -> {
                // --- From WebViewFragment ---
                val fragment = target as WebViewFragment
                if (fragment.activity == null || fragment.webView == null) return false
                val url = request.url.toString()
                if (!url.startsWith("http")) {
                    val uri = Uri.parse(url)
                    val pm = fragment.requireActivity().packageManager

                    val intent = Intent(Intent.ACTION_VIEW).setData(uri)

                    if (intent.resolveActivity(pm) != null) {
                        fragment.requireActivity().startActivity(intent)
                        return true
                    }

                    if (url.startsWith("intent://")) {
                        return try {
                            val intentFromUri = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intentFromUri.addCategory(Intent.CATEGORY_BROWSABLE)
                            intentFromUri.component = null
                            intentFromUri.selector = null
                            if (intentFromUri.resolveActivity(fragment.requireActivity().packageManager) != null) {
                                fragment.requireActivity().startActivity(intentFromUri)
                                true
                            } else {
                                val fallbackUrl = intentFromUri.getStringExtra("browser_fallback_url")
                                if (fallbackUrl != null && (fallbackUrl.startsWith("http://", true) || fallbackUrl.startsWith("https://", true))) {
                                    fragment.webView!!.loadUrl(fallbackUrl)
                                    true
                                } else {
                                    val marketIntent: Intent = Intent(Intent.ACTION_VIEW).setData(
                                        Uri.parse("market://details?id=".plus(intentFromUri.`package`))
                                    )
                                    if (marketIntent.resolveActivity(pm) != null) {
                                        fragment.requireActivity().startActivity(marketIntent)
                                        true
                                    } else {
                                        false
                                    }
                                }
                            }
                        } catch (_: URISyntaxException) {
                            false
                        }
                    }
                }
                false
            }

            1 -> { super.shouldOverrideUrlLoading(view, request) }
            2 -> {
                // Any navigation in mode 2 hides the loading layout and still lets the WebView
                // follow the link.
                val wUrl = request.url.toString()
                FileLogger.logWarn("tag","--->Discounts--shouldOverrideUrlLoading: $wUrl")
                val f = target as DiscountsCouponPageFragment
                f.loadingLayout?.visibility = View.GONE
                false
            }
            3 -> {
                val activity = target as PaypalCheckoutActivity
                val wUrl = request.url.toString()
                FileLogger.logWarn("tag","--->Paypal--shouldOverrideUrlLoading: $wUrl")
                // The branches are checked in order and the first match wins, so a return URL with
                // a token is captured here even when payType is 6 or 8. contains is a plain
                // substring test, so a URL whose only such parameter is ba_token also matches.
                if (wUrl.startsWith("https://storage.example/paypal/") && wUrl.contains("token")) {
                    val orderId = PaypalCheckoutActivity.extractQueryParam(wUrl, "token")
                    // For a subscription, the subscription_id parameter goes to startCapture;
                    // otherwise the token value is passed as the order id.
                    if (activity.subscribe){
                        val subScription = PaypalCheckoutActivity.extractQueryParam(wUrl, "subscription_id")
                        val ba_token = PaypalCheckoutActivity.extractQueryParam(wUrl, "ba_token")
                        PaypalCheckoutActivity.startCapture(activity,subScription)
                    }else {
                        val payerId = PaypalCheckoutActivity.extractQueryParam(wUrl, "PayerID")
                        PaypalCheckoutActivity.startCapture(activity, orderId)
                    }
                    true
                }else if (activity.payType == 6 && wUrl.contains("https://storage.example/yoo")){
                    PaypalCheckoutActivity.startCapture(activity, activity.orderId)
                    true
                }else if (activity.payType == 8 && wUrl.contains("shop.example/airwallex")) {
                    PaypalCheckoutActivity.startCapture(activity, activity.orderId)
                    true // 拦截，不跳页面
                }else if (wUrl.contains("https://storage.example/cancel/paypal") || wUrl.contains("shop.example/cancel/airwallex")) {
                    activity.finish()
                    true
                } else {
                    // Every other URL loads normally.
                    false
                }
            }
            else -> { super.shouldOverrideUrlLoading(view, request) }
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        when (mode) {
            0 -> super.onPageFinished(view, url)
            1 -> {
                super.onPageFinished(view, url)
                CommonHelper.sendConcat("---onPageFinished: ", url, "webview")
                val activity = target as CommonWebViewActivity
                // After each finished load in mode 1, the title is marked fixed, and a non-empty
                // lastUrl is passed as a single-quoted string argument to the page's
                // NativeBridgeCallback function.
                activity.fixedTitle = true
                if (!TextUtils.isEmpty(activity.lastUrl)) {
                    activity.webView.loadUrl("javascript:NativeBridgeCallback('" + activity.lastUrl + "')")
                }
            }
            2 -> {
                super.onPageFinished(view, url)
                FileLogger.logWarn("tag","--->Discounts--onPageFinished: $url")
                                val f = target as DiscountsCouponPageFragment
                // The loading layout is also hidden when a page finishes, so it goes away whether
                // or not a navigation was seen first.
                f.loadingLayout?.visibility = View.GONE
            }
            3 -> {
                super.onPageFinished(view, url)
                FileLogger.logWarn("tag","--->Paypal--onPageFinished: $url")
                // The page's cancelLink element is hidden after every load. visibility hidden
                // keeps its space in the layout.
                view!!.loadUrl("javascript:(function() {document.getElementById('cancelLink').style.visibility = 'hidden';})()")
            }
            else -> { super.onPageFinished(view, url) }
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (mode) {
            0 -> super.onReceivedError(view, request, error)
            1 -> {
                super.onReceivedError(view, request, error)
            }
            2 -> {
                            val f = target as DiscountsCouponPageFragment
                super.onReceivedError(view, request, error)
                // Only a main-frame failure shows the close button, while a failed image or script
                // leaves the page as it is.
                if (request != null && request.isForMainFrame) {
                    val code = error?.errorCode
                    val des = error?.description
                    FileLogger.logWarn("tag","--->Discounts--onReceivedError: ${code}--${des} ")

                    f.loadingLayout?.visibility = View.GONE
                    // The delete icon becomes a close control that finishes the host activity.
                    f.deleteIcon!!.visibility = View.VISIBLE
                    f.deleteIcon!!.setOnClickListener {
                        f.activity?.finish()
                    }
                }
            }
            3 -> {
                super.onReceivedError(view, request, error)
                // Mode 3 only logs the error code and description and leaves the page as the
                // WebView shows it.
                FileLogger.logWarn("tag","--->Paypal--onReceivedError: ${error!!.errorCode}--${error.description}")
            }
            else -> { super.onReceivedError(view, request, error) }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        when (mode) {
            0 -> {
                super.onReceivedHttpError(view, request, errorResponse)
            }
            1 -> {
                super.onReceivedHttpError(view, request, errorResponse)
            }
            2 -> {
                super.onReceivedHttpError(view, request, errorResponse)
            }
            3 -> {
                super.onReceivedHttpError(view, request, errorResponse)
                // Only mode 3 logs HTTP errors, with status code and reason phrase, while the
                // other modes just call super.
                FileLogger.logWarn(
                    "tag",
                    "--->Paypal--onReceivedHttpError: ${errorResponse!!.statusCode}--${errorResponse.reasonPhrase}"
                )
            }
            else -> { super.onReceivedHttpError(view, request, errorResponse) }
        }
    }
}
