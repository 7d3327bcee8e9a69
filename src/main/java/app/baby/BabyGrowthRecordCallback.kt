/*
 * Handles replies to baby-info requests for the growth record list screen, with the constructor's
 * type choosing the branch. Type 0 parses the baby list, picks the baby whose id matches the
 * activity's current baby, sorts its growth records and pushes that one list into the activity,
 * the list adapter and the height and weight fragments. Any other type only dismisses loading and
 * issues a fresh baby-list request with a new type-0 callback, so that chain ends in the type-0
 * refresh. Errors take the same path for every type.
 */
package app.baby

import app.callback.device.TextCallback
import app.callback11.DeviceManager
import app.device.DeviceJsonParser
import app.json.SafeJsonObject
import app.util.ToastLogUploader
import com.fenrofen.sdk.bean.BabyInfo
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordListActivity
import org.json.JSONException

class BabyGrowthRecordCallback(
    private val activity: BabyGrowthRecordListActivity,
    private val type: Int
) : TextCallback {
    /**
     * Both branches dismiss the loading indicator and show the server message as a toast with code
     * 0.
     */
    override fun onError(code: Int, msg: String) {
        when (type) {
            0 -> {
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, msg)
            }
            else -> {
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, msg)
            }
        }
    }

    override fun onSuccess(json: String) {
        when (type) {
            0 -> {
                activity.dismissLoading()
                try {
                    // The reply is expected to hold result.babies; a JSONException is printed and
                    // leaves the activity's baby and records as they were.
                    val data = SafeJsonObject(json)
                    val resultData = data.optSafeJSONObject("result")
                    val array = resultData.optSafeJSONArray("babies")
                    val babyInfoList = DeviceJsonParser.parseBabyInfoList(array)
                    // When no parsed baby has the same id, currentBaby stays null, so the
                    // activity's current baby is cleared and records becomes an empty list.
                    var currentBaby: BabyInfo? = null
                    for (baby in babyInfoList) {
                        if (baby.id == activity.currentBaby?.id) {
                            currentBaby = baby
                            break
                        }
                    }
                    activity.currentBaby = currentBaby
                    // The sorted copy uses RecordTimeComparator in mode 0; a null baby or null
                    // growthRecords gives null here, which the next assignment turns into an empty
                    // list.
                    val temp = currentBaby?.growthRecords?.let {
                        it.sortedWith(
                            RecordTimeComparator(
                                activity,
                                0
                            )
                        )
                    }
                    activity.records = temp ?: emptyList()
                    val fragment = activity.listFragment
                    // The adapter is refreshed only while the list fragment is attached to a
                    // BabyGrowthRecordListActivity and its adapter exists; notifyDataSetChanged
                    // then redraws every row.
                    if (fragment != null) {
                        val currentActivity = fragment.activity
                        if (currentActivity is BabyGrowthRecordListActivity) {
                            val adapter = fragment.adapter
                            if (adapter != null) {
                                adapter.records = activity.records
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // The height and weight fragments receive the same sorted list as the adapter,
                    // so all three views show one record order.
                    val heightFragment = activity.heightFragment
                    heightFragment?.setRecords(activity.records)
                    val weightFragment = activity.weightFragment
                    weightFragment?.showRecords(activity.records)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            else -> {
                activity.dismissLoading()
                // No reload happens once the activity is finishing; otherwise loading is shown
                // again and the reply goes through the type-0 parsing branch above.
                if (!activity.isFinishing) {
                    activity.setLoadingVisible(true)
                    // Reload the baby list so the records get refreshed
                    DeviceManager.getInstance().getBabyInfoList(
                        BabyGrowthRecordCallback(
                            activity,
                            0
                        )
                    )
                }
            }
        }
    }
}
