/*
 * Runs a JavaScript string in the host activity's WebView. Every action value, 0 through 2 or any
 * other, takes the same path: evaluateJavascript with no result callback, so the script's return
 * value is discarded. evaluateJavascript must be called on the UI thread, so this runnable has to
 * be posted there.
 */
package app.cloud.web

import android.webkit.WebView

import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity

class JsEvalRunnable(
    private val action: Int,
    private val host: DiscountsCouponPageActivity,
    private val script: String
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val webView: WebView = host.webView
                webView.evaluateJavascript(script, null)
            }

            1 -> {
                val webView: WebView = host.webView
                webView.evaluateJavascript(script, null)
            }

            2 -> {
                val webView: WebView = host.webView
                webView.evaluateJavascript(script, null)
            }

            else -> {
                val webView: WebView = host.webView
                webView.evaluateJavascript(script, null)
            }
        }
    }
}
