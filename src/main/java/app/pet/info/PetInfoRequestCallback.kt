/*
 * Reacts to pet requests made from the pet detail screen, with type picking the step. Type 0
 * handles a pet list reply: it finds the entry whose id matches the current petInfo, stores it and
 * refreshes the detail view. Type 1 follows a removal and closes the screen. Any other type
 * follows a successful change: it shows loading and fetches the list again with a new type 0
 * instance, so the chain ends in refreshDetail. Every error dismisses loading and shows the
 * message as a toast.
 */
package app.pet.info

import app.callback.device.TextCallback
import app.callback11.DeviceManager
import app.device.DeviceJsonParser
import app.json.SafeJsonObject
import app.util.ToastLogUploader
import com.fenrofen.sdk.bean.PetInfo
import com.dormelin.weeye.view.activity.pet.PetInfoActivity
import org.json.JSONException

class PetInfoRequestCallback(
    @JvmField val activity: PetInfoActivity,
    @JvmField val type: Int
) : TextCallback {

    override fun onSuccess(result: String) {
        when (type) {
            0 -> {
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
                    // If no pet has the same id, target stays null and petInfo is set to null
                    // before refreshDetail runs.
                    var target: PetInfo? = null
                    for (newInfo in petList) {
                        if (newInfo.id == activity.petInfo?.id) {
                            target = newInfo
                            break
                        }
                    }
                    activity.petInfo = target
                    activity.refreshDetail()
                } catch (e: JSONException) {
                    // A parse failure leaves petInfo unchanged and skips refreshDetail, so the
                    // screen keeps its previous data.
                    e.printStackTrace()
                }
            }
            1 -> {
                activity.dismissLoading()
                activity.finish()
            }
            else -> {
                val index = PetInfoActivity.requestCode
                // No follow-up request is made once the activity is finishing.
                if (activity.isFinishing) return
                activity.showLoading(true)
                DeviceManager.getInstance().getPetInfoList(
                    PetInfoRequestCallback(
                        activity,
                        0
                    )
                )
            }
        }


    }

    override fun onError(code: Int, errorMsg: String) {
        when (type) {
            0 -> {
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, errorMsg)
            }
            1 -> {
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, errorMsg)
            }
            else -> {
                activity.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, errorMsg)
            }
        }
    }
}
