/*
 * Receives messages posted by the discounts web page and dispatches them on the "type" field of a
 * JSON envelope whose "data" field carries a nested JSON string. Close requests finish the
 * activity and report the page's entry point and promotion. Questionnaire submissions and issue
 * numbers become report events tagged with the activity's device and promotion ids. A free-trial
 * claim reloads the discount data. If the envelope fails to parse, the bean keeps its defaults and
 * the dispatch runs on those.
 */
package app.cloudstorage.discount

import android.webkit.JavascriptInterface
import androidx.core.provider.OooO0o_2
import app.cache2.EventReporter
import app.cloud.callback.CloudPackageUtils
import app.device.FileLogger
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import com.fenrofen.sdk.bean.NativeBridgeData
import com.dormelin.weeye.view.activity.setting.cloud_storage.DiscountsPageActivity

/**
 * JavaScript bridge for the discounts page.
 */
class DiscountsJsBridge(private val activity: DiscountsPageActivity) {

    /**
     * Exposed to page script under this exact method name, so renaming it breaks the calls made
     * from the page.
     */
    @JavascriptInterface
    fun JsToNativeAndroidBridge(resData: String) {
        FileLogger.logWarn("tag", "--->DiscountsPage--NativeAndroidBridgePaypalCallback--resData：$resData")
        CloudPackageUtils.discountType
        val bean = NativeBridgeData()
        try {
            val json = SafeJsonObject(resData, 0)
            bean.type = json.optString("type")
            bean.data = json.optString("data")
        } catch (e: Exception) {
            // ignored - bean keeps its defaults
        }

        if (bean.type == "close") {
            activity.finish()
            FileLogger.logWarn("tag", "--->DiscountsPage--recordClosePage")
            val deviceId = activity.deviceId
            val saleId = activity.promotionId
            val pointFrom = activity.pointFrom
            val url = activity.url
            // Reports the close with case value 3, plus the device id, entry point, promotion id
            // and page URL.
            EventReporter.reportSaleFrom(3, deviceId, pointFrom, saleId, url)
        } else if (bean.type == "questionnairesSubmit") {
            val data = bean.data
            val deviceId = activity.deviceId
            val saleId = activity.promotionId
            val issueEvent = EventReporter.questionnaireView
            // The view event is passed along with devid and saleid pairs before the data is
            // parsed, so this step runs even when parsing fails.
            OooO0o_2.OooOooO(issueEvent, "devid", deviceId, "saleid", saleId)
            try {
                // Data must parse as a JSON array; a parse failure or any exception in the
                // reporting below makes notifySubmitState(false) run.
                val jsonArray = SafeJsonArray(data, 0)
                val deviceId2 = activity.deviceId
                val saleId2 = activity.promotionId
                val submitEvent = EventReporter.questionnaireSubmit.copy()
                submitEvent.putExtra("devid", deviceId2)
                // The promotion id is sent under the key "topic" here, not "saleid".
                submitEvent.putExtra("topic", saleId2)
                submitEvent.putObject(jsonArray, "content")
                EventReporter.submitEvent(submitEvent)
                EventReporter.uploadAppLog(DiscountsCallback(activity, 0))
            } catch (e: Exception) {
                activity.notifySubmitState(false)
            }
        } else if (bean.type == "claimFreeTrialSubmit") {
            // A free-trial claim only triggers a reload of the discount data; the data field is
            // not read.
            DiscountsPageActivity.loadDiscountData(activity)
        } else if (bean.type == "questionnairesIssueNumber") {
            val data = bean.data
            DiscountsPageActivity.defaultValue
            try {
                val json = SafeJsonObject(data, 0)
                val issueNumber = json.optInt("issueNumber")
                FileLogger.logWarn("tag", "--->DiscountsPage--recordQuestionNumber: $issueNumber")
                val deviceId = activity.deviceId
                val saleId = activity.promotionId
                val event = EventReporter.questionnaireIssue.copy()
                event.putExtra("devid", deviceId)
                event.putExtra("saleid", saleId)
                // The issue number read from the nested JSON is sent as the position value.
                event.putObject(issueNumber, "position")
                EventReporter.submitEvent(event)
            } catch (e: Exception) {
                // A malformed payload is only logged; no event is submitted.
                FileLogger.logWarn("tag", "--->DiscountsPage--recordQuestionNumber: 解析失败")
            }
        }
    }

}
