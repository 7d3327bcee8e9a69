/*
 * Logs WebView page events through FileLogger.logWarn. The constructor's type code decides which
 * callbacks log, which message text is used and how link navigation is handled. Codes 0 to 4 and 6
 * behave alike: they log page start, page finish and URL overrides, and they leave loading
 * decisions to the base WebViewClient. Code 5 also logs load errors and HTTP errors. Codes 5, 7,
 * 8, 9 and any other value keep navigation inside the WebView by returning false from the request
 * overload without calling the base. Every other callback calls the base implementation for every
 * code, and all log lines use the same "tag" tag.
 */
package app.cloud.callback

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.device.FileLogger

class PageWebViewClient(private val type: Int) : WebViewClient() {
    /**
     * Every branch calls the base onPageFinished and logs the URL. The branches differ only in the
     * message text and in whether the log comes before or after the base call; codes 0 to 4 and 6
     * log first.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        when(type) {
            0 -> {
                val tag = "tag"
                val msg = "--->WebView--onPageFinished--地址：${url}"
                FileLogger.logWarn(tag, msg)
                super.onPageFinished(view, url)
            }

            1 -> {
                val tag = "tag"
                val msg = "--->WebView--onPageFinished--地址：${url}"
                FileLogger.logWarn(tag, msg)
                super.onPageFinished(view, url)
            }

            2 -> {
                val tag = "tag"
                val msg = "--->WebView--onPageFinished--地址：${url}"
                FileLogger.logWarn(tag, msg)
                super.onPageFinished(view, url)
            }
            3 -> {
                val tag = "tag"
                val msg = "--->WebView--onPageFinished--地址：${url}"
                FileLogger.logWarn(tag, msg)
                super.onPageFinished(view, url)
            }
            4 -> {
                val tag = "tag"
                val msg = "--->WebView--onPageFinished--地址：${url}"
                FileLogger.logWarn(tag, msg)
                super.onPageFinished(view, url)
            }
            5 -> {
                // Code 5 calls the base first and logs afterwards, with a message of its own.
                super.onPageFinished(view, url)
                val tag = "tag"
                val msg = "--->WebView--onPageFinished: ${url}"
                FileLogger.logWarn(tag, msg)
            }
            6 -> {
                val tag = "tag"
                val msg = "--->WebView--onPageFinished--地址：${url}"
                FileLogger.logWarn(tag, msg)
                super.onPageFinished(view, url)
            }
            7 -> {
                // Codes 7, 8 and 9 share one message; any code not listed falls to the else
                // branch, which uses a different prefix.
                super.onPageFinished(view, url)
                val tag = "tag"
                val msg = "--->Discounts--onPageFinished: ${url}"
                FileLogger.logWarn(tag, msg)
            }
            8 -> {
                super.onPageFinished(view, url)
                val tag = "tag"
                val msg = "--->Discounts--onPageFinished: ${url}"
                FileLogger.logWarn(tag, msg)
            }
            9 -> {
                super.onPageFinished(view, url)
                val tag = "tag"
                val msg = "--->Discounts--onPageFinished: ${url}"
                FileLogger.logWarn(tag, msg)
            }
            else -> {
                super.onPageFinished(view, url)
                val tag = "tag"
                val msg = "--->DiscountsPage--onPageFinished: ${url}"
                FileLogger.logWarn(tag, msg)
            }
        }
    }

    /**
     * Only codes 0 to 4 and 6 log a page start with its URL; code 5, codes 7 to 9 and any other
     * value go straight to the base implementation.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when(type) {
            0 -> {
                val tag = "tag"
                val msg = "--->WebView--onPageStarted--地址：${url}"
                FileLogger.logWarn(tag, msg)
                super.onPageStarted(view, url, favicon)
            }
            1 -> {
                val tag = "tag"
                val msg = "--->WebView--onPageStarted--地址：${url}"
                FileLogger.logWarn(tag, msg)
                super.onPageStarted(view, url, favicon)
            }
            2 -> {
                val tag = "tag"
                val msg = "--->WebView--onPageStarted--地址：${url}"
                FileLogger.logWarn(tag, msg)
                super.onPageStarted(view, url, favicon)
            }
            3 -> {
                val tag = "tag"
                val msg = "--->WebView--onPageStarted--地址：${url}"
                FileLogger.logWarn(tag, msg)
                super.onPageStarted(view, url, favicon)
            }
            4 -> {
                val tag = "tag"
                val msg = "--->WebView--onPageStarted--地址：${url}"
                FileLogger.logWarn(tag, msg)
                super.onPageStarted(view, url, favicon)
            }
            6 -> {
                val tag = "tag"
                val msg = "--->WebView--onPageStarted--地址：${url}"
                FileLogger.logWarn(tag, msg)
                super.onPageStarted(view, url, favicon)
            }
            else -> {
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    /**
     * Only code 5 logs load errors, after the base call; the WebResourceError enters the message
     * through its toString().
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when(type) {
            5 -> {
                super.onReceivedError(view, request, error)
                val tag = "tag"
                val msg = "--->WebView--onReceivedError: ${error}"
                FileLogger.logWarn(tag, msg)
            }
            else -> {
                super.onReceivedError(view, request, error)
            }
        }
    }

    /**
     * HTTP errors follow the same rule: code 5 logs the WebResourceResponse after the base call,
     * and every other code only calls the base.
     */
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        when(type) {
            5 -> {
                super.onReceivedHttpError(view, request, errorResponse)
                val tag = "tag"
                val msg = "--->WebView--onReceivedHttpError: ${errorResponse}"
                FileLogger.logWarn(tag, msg)
            }
            else -> {
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
    }

    /**
     * Called for link navigation on platform versions that pass a WebResourceRequest. The return
     * value decides who handles the URL: false lets the WebView load it itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        when(type) {
            5 -> {
                // The !! throws NullPointerException on a null request before anything is logged;
                // codes 7, 8, 9 and the else branch do the same.
                val url = request!!.url.toString()
                val tag = "tag"
                val msg = "--->WebView--shouldOverrideUrlLoading: ${url}"
                FileLogger.logWarn(tag, msg)
                // Returning false without calling the base keeps every navigation for code 5
                // inside this WebView.
                return false
            }

            0 -> {
                val tag = "tag"
                // Codes 0 to 4 and 6 log without the URL here. The platform's base request
                // overload passes the request's URL on to the string overload below, which logs it
                // for these same codes, so one navigation produces two log lines.
                val msg = "--->WebView--shouldOverrideUrlLoading："
                FileLogger.logWarn(tag, msg)
                return super.shouldOverrideUrlLoading(view, request)
            }
            1 -> {
                val tag = "tag"
                val msg = "--->WebView--shouldOverrideUrlLoading："
                FileLogger.logWarn(tag, msg)
                return super.shouldOverrideUrlLoading(view, request)
            }
            2 -> {
                val tag = "tag"
                val msg = "--->WebView--shouldOverrideUrlLoading："
                FileLogger.logWarn(tag, msg)
                return super.shouldOverrideUrlLoading(view, request)
            }
            3 -> {
                val tag = "tag"
                val msg = "--->WebView--shouldOverrideUrlLoading："
                FileLogger.logWarn(tag, msg)
                return super.shouldOverrideUrlLoading(view, request)
            }
            4 -> {
                val tag = "tag"
                val msg = "--->WebView--shouldOverrideUrlLoading："
                FileLogger.logWarn(tag, msg)
                return super.shouldOverrideUrlLoading(view, request)
            }
            6 -> {
                val tag = "tag"
                val msg = "--->WebView--shouldOverrideUrlLoading："
                FileLogger.logWarn(tag, msg)
                return super.shouldOverrideUrlLoading(view, request)
            }

            7 -> {
                val url = request!!.url.toString()
                val tag = "tag"
                val msg = "--->Discounts--shouldOverrideUrlLoading: ${url}"
                FileLogger.logWarn(tag, msg)
                return false
            }
            8 -> {
                val url = request!!.url.toString()
                val tag = "tag"
                val msg = "--->Discounts--shouldOverrideUrlLoading: ${url}"
                FileLogger.logWarn(tag, msg)
                return false
            }
            9 -> {
                val url = request!!.url.toString()
                val tag = "tag"
                val msg = "--->Discounts--shouldOverrideUrlLoading: ${url}"
                FileLogger.logWarn(tag, msg)
                return false
            }
            else -> {
                // Any code outside 0 to 9 ends here: it is logged with the DiscountsPage prefix
                // and loaded inside the WebView.
                val url = request!!.url.toString()
                val tag = "tag"
                val msg = "--->DiscountsPage--shouldOverrideUrlLoading: ${url}"
                FileLogger.logWarn(tag, msg)
                return false
            }
        }
    }

    /**
     * String overload, called directly by older platform versions, and called through the base
     * request overload for codes 0 to 4 and 6. Those codes log the URL, and all codes return the
     * base result, which lets the WebView load the page.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when(type) {
            0 -> {
                val tag = "tag"
                val msg = "--->WebView--shouldOverrideUrlLoading--地址：${url}"
                FileLogger.logWarn(tag, msg)
                return super.shouldOverrideUrlLoading(view, url)
            }
            1 -> {
                val tag = "tag"
                val msg = "--->WebView--shouldOverrideUrlLoading--地址：${url}"
                FileLogger.logWarn(tag, msg)
                return super.shouldOverrideUrlLoading(view, url)
            }
            2 -> {
                val tag = "tag"
                val msg = "--->WebView--shouldOverrideUrlLoading--地址：${url}"
                FileLogger.logWarn(tag, msg)
                return super.shouldOverrideUrlLoading(view, url)
            }
            3 -> {
                val tag = "tag"
                val msg = "--->WebView--shouldOverrideUrlLoading--地址：${url}"
                FileLogger.logWarn(tag, msg)
                return super.shouldOverrideUrlLoading(view, url)
            }
            4 -> {
                val tag = "tag"
                val msg = "--->WebView--shouldOverrideUrlLoading--地址：${url}"
                FileLogger.logWarn(tag, msg)
                return super.shouldOverrideUrlLoading(view, url)
            }
            6 -> {
                val tag = "tag"
                val msg = "--->WebView--shouldOverrideUrlLoading--地址：${url}"
                FileLogger.logWarn(tag, msg)
                return super.shouldOverrideUrlLoading(view, url)
            }
            else -> {
                // Code 5 and codes 7 and up return the base result without logging. They reach
                // this point only on platforms that call this overload directly, since their
                // request overload never calls the base.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }
}
