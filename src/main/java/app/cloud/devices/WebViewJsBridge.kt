/*
 * Takes the page height from the web page's pageInit call once, while the activity waits for it,
 * hands it to the UI thread, and schedules a follow-up 200 ms later.
 */
package app.cloud.devices

import android.webkit.JavascriptInterface
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import app.json.SafeJsonObject
import app.device.FileLogger
import app.dispatch3.DispatchRunnable

class WebViewJsBridge(@JvmField val activity: CloudServicePlan3Activity) {
    @JavascriptInterface
    fun pageInit(resData: String) {
        FileLogger.logWarn("tag", "--->WebView--pageInit: $resData")
        val webData = SafeJsonObject(resData, 0)
        val height = webData.optInt("height")
        if (!activity.waitingWebHeight) return
        FileLogger.logWarn("tag", "--->WebView--pageInit--dealWebHeight")
        // Cleared before dispatch so repeated pageInit calls return early.
        activity.waitingWebHeight = false
        activity.runOnUiThread(DispatchRunnable(activity, height, 19))
        activity.handler.postDelayed(PlanActivityRunnable(activity, 0), 200)
    }
}
