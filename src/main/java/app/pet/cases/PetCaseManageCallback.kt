/*
 * Handles replies to pet requests on the case list screen, with type choosing the step. Type 0
 * follows a successful change: it shows loading and requests the full pet list again, passing a
 * new instance with type 1. Any other type parses that list and replaces the activity's petInfo
 * with the entry that has the same id. It then sorts that pet's cases, pushes them to caseList and
 * the adapter, and refreshes the empty view. Errors of either type dismiss loading and toast the
 * message, unless the screen is finishing.
 */
package app.pet.cases

import app.callback.device.TextCallback
import app.callback11.DeviceManager
import app.device.DeviceJsonParser
import app.json.SafeJsonObject
import app.util.ToastLogUploader
import app.compare.KeyComparator
import app.util.list.ListUtils2
import com.fenrofen.sdk.bean.PetCase
import com.fenrofen.sdk.bean.PetInfo
import com.dormelin.weeye.view.activity.pet.case_.PetCaseManageActivity
import com.dormelin.weeye.view.adapter.PetCaseAdapter
import org.json.JSONException

class PetCaseManageCallback(
    @JvmField val activity: PetCaseManageActivity,
    @JvmField val type: Int
) : TextCallback {

    override fun onSuccess(result: String) {
        when (type) {
            0 -> {
                if (activity.isFinishing) return
                if (activity.isFinishing) return
                activity.showLoading(true)
                DeviceManager.getInstance().getPetInfoList(
                    PetCaseManageCallback(
                        activity,
                        1
                    )
                )
            }
            else -> {
                // Nothing runs once the activity is finishing, so no UI is touched on a screen
                // that is being torn down.
                if (activity.isFinishing) return
                activity.dismissLoading()
                try {
                    val response =
                        SafeJsonObject(result, 0)
                    val petList: List<PetInfo> =
                        DeviceJsonParser.parsePetInfoList(
                            response.optSafeJSONObject(
                                "result"
                            ).optSafeJSONArray("pets")
                        )

                    // A linear search by id. If no pet matches, found stays null and petInfo is
                    // cleared, which makes the case list below null.
                    var found: PetInfo? = null
                    var newInfo: PetInfo
                    val iterator: Iterator<PetInfo> = petList.iterator()
                    while (iterator.hasNext()) {
                        newInfo = iterator.next()
                        if (newInfo.id == activity.petInfo?.id) {
                            found = newInfo
                            break
                        }
                    }
                    activity.petInfo = found
                } catch (e: JSONException) {
                    // If parsing fails, petInfo keeps its old value and the case list below is
                    // rebuilt from it.
                    e.printStackTrace()
                }
                var currentCases: List<PetCase>? =
                    if (activity.petInfo != null) activity.petInfo!!
                        .cases as List<PetCase>? else null
                // Cases are sorted with KeyComparator(17) only when present; a null list is passed
                // on unchanged.
                if (currentCases != null) currentCases = ListUtils2.sortList(
                    KeyComparator(17),
                    currentCases
                )
                activity.caseList = currentCases
                val adapter: PetCaseAdapter? = activity.adapter
                // The adapter may not exist yet; in that case only caseList is updated before the
                // empty view is refreshed.
                if (adapter != null) {
                    adapter.items = currentCases
                    adapter.notifyDataSetChanged()
                }
                activity.updateEmptyView()
            }
        }
    }

    override fun onError(code: Int, errorMsg: String) {
        when (type) {
            0 -> {
                if (activity.isFinishing) return
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, errorMsg)
            }
            else -> {
                if (activity.isFinishing) return
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, errorMsg)
            }
        }
    }
}
