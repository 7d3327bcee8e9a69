/*
 * Fills BabyListActivity's baby list or pet list from a server response. Type 0 parses the
 * "babies" array and other types parse "pets", both taken from the "result" object. A success
 * replaces the list contents in place and notifies the matching adapter if it exists. It then
 * calls refreshLists even if parsing failed. Errors only dismiss loading and show the message.
 */
package app.baby.callback

import app.callback.device.TextCallback
import app.device.DeviceJsonParser
import app.json.SafeJsonObject
import app.util.ToastLogUploader
import com.dormelin.weeye.view.activity.baby.BabyListActivity
import org.json.JSONException

class BabyListCallback(act: BabyListActivity?, type: Int) : TextCallback {
    val type: Int
    val activity: BabyListActivity?

    init {
        activity = act
        this.type = type
    }

    override fun onError(code: Int, msg: String) {
        when (type) {
            0 -> {
                activity!!.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, msg)
            }
            else -> {
                activity!!.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, msg)
            }
        }
    }

    override fun onSuccess(result: String) {
        when (type) {
            0 -> {
                val babies = activity!!.babies
                activity.dismissLoading()
                try {
                    val json = SafeJsonObject(result, 0)
                    // Parsing runs before the list is cleared, so a JSONException leaves the old
                    // entries in place.
                    val babyInfoList =
                        DeviceJsonParser.parseBabyInfoList(json.optSafeJSONObject("result").optSafeJSONArray("babies"))
                    // Clearing and refilling the existing list object, instead of assigning a new
                    // one, means every holder of that list sees the new entries.
                    babies.clear()
                    babies.addAll(babyInfoList)
                    // The adapter may not exist yet, and then only the data list changes.
                    if (activity.babyAdapter != null) {
                        activity.babyAdapter.notifyDataSetChanged()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // This runs on every type 0 success, whether or not the parse worked.
                BabyListActivity.refreshLists(activity)
            }
            else -> {
                val pets = activity!!.pets
                activity.dismissLoading()
                try {
                    val json = SafeJsonObject(result, 0)
                    val petInfoList =
                        DeviceJsonParser.parsePetInfoList(json.optSafeJSONObject("result").optSafeJSONArray("pets"))
                    pets.clear()
                    pets.addAll(petInfoList)
                    if (activity.petAdapter != null) {
                        activity.petAdapter.notifyDataSetChanged()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The same refresh follows the pet list update.
                BabyListActivity.refreshLists(activity)
            }
        }
    }
}
