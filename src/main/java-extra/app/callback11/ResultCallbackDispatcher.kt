package app.callback11

import analytics.upload.JsTask
import androidx.core.provider.Oooo0_2 as LogUtil
import app.alarm.ui.WebJsBridge
import app.json.SafeJsonObject

/**
 * Second copy (outside the build): ResultCallbackDispatcher's caseType 23 (the web bridge's URL
 * content download, over a JsTask that exists nowhere), which no file of the app constructs; moved
 * unchanged from src/main/java/app/callback11/ResultCallbackDispatcher.kt.
 */
class ResultCallbackDispatcher(@JvmField val target: Any, @JvmField val caseType: Int) {

    fun onSuccess(result: String?) {
        when (caseType) {
            23 -> downloadUrlContent(result)
        }
    }

    private fun downloadUrlContent(result: String?) {
        val task = target as JsTask
        val url = try {
            // The URL is read from the original request's params, not from the reply. Missing
            // params or url, or a requestJson that is not a String, end in an unchecked exception.
            SafeJsonObject(task.requestJson as String, 0).getJSONObject("params").getString("url")
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

        val webViewActivity = (task.bridge as WebJsBridge).activity
        // The content is handled on a new thread, so this callback returns before that work
        // finishes.
        Thread(LogUtil(webViewActivity, result, url, 21)).start()
    }
}
