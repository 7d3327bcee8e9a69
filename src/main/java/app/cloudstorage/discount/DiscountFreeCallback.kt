/*
 * Processes the server reply after a free discount package is claimed. On success it clears a
 * per-user cache value, then reads the package fields and the device list from the JSON "result"
 * object. It shows a confirmation dialog whose button text depends on whether a camera in that
 * list matched, and then submits a report event tagged with the activity's promotion id. On error
 * only a toast is shown.
 */
package app.cloudstorage.discount

import app.cache2.EventReporter
import app.callback.device.TextCallback
import app.callback11.ChooseOneListener as CallbackDispatcher5
import app.callback11.DeviceManager
import app.json.SafeJsonObject
import app.util.CommonUtils2
import app.util.DialogUtils
import app.util.SettingsStore
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.ServicePackageBean
import com.dormelin.weeye.view.activity.setting.cloud_storage.DiscountsPageActivity
import org.json.JSONException

/**
 * Handles the response of claiming a free discount package.
 */
class DiscountFreeCallback(
    private val activity: DiscountsPageActivity
) : TextCallback {

    override fun onSuccess(response: String) {
        SettingsStore.getCacheInstance()
        DeviceManager.getInstance()
        val userInfo = DeviceManager.getUserInfo()
        // Falls back to user id 0 when no user info is available, so the cache reset below still
        // runs.
        val userId = if (userInfo != null) userInfo.userID else 0L
        SettingsStore.setNonCoreCache(userId, 0L)

        var matched = false
        // A JSONException raised while parsing is rethrown unchecked, so neither the dialog nor
        // the report event that follow is reached.
        val result = try {
            val json = SafeJsonObject(response, 0)
            val resultObj = json.getObject("result")
            val mealType = resultObj.optString("mealType")
            val packageContentType = resultObj.optInt("packageContentType")
            val serverTime = resultObj.optInt("serverTime")
            resultObj.optString("deviceInfoList")
            val deviceList = resultObj.getArray("deviceInfoList")
            // This flag decides both the dialog's button label and the value handed to the dialog
            // listener.
            matched = DiscountsPageActivity.matchCameraFromJson(activity, deviceList)

            ServicePackageBean().apply {
                this.mealType = mealType
                this.packageType = packageContentType
                this.serverTime = serverTime
            }
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        val title = activity.getString(R.string.traffic_get_success)
        val contentText = CommonUtils2.formatServiceTitle(
            activity,
            activity.getString(R.string.com_discount_free_get_dialog_content),
            result,
            false
        )
        val okText = if (matched) {
            activity.getString(R.string.device_experience)
        } else {
            activity.getString(R.string.com_i_see)
        }

        // The match result reaches the listener wrapped in a BooleanRef, together with the fixed
        // case value 23 and the activity.
        val listener = CallbackDispatcher5(23, kotlin.jvm.internal.Ref.BooleanRef().apply { element = matched }, activity)
        DialogUtils.showLayoutDialog(
            activity, title, contentText, "", okText, listener,
            null, null, null, R.layout.dialog_util_confirm_4
        )

        val saleId = activity.promotionId
        val event = EventReporter.EVENT_070803.copy()
        event.putExtra("saleid", saleId)
        event.putObject(4, "seltype")
        EventReporter.submitEvent(event)
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        activity.showToast(R.string.devices_illegible_collection)
    }

}
