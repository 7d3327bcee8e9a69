/*
 * Receives text responses for baby info requests and updates a BabyInfoActivity according to the
 * type code passed to the constructor. Type 0 handles a baby list fetch: it parses the babies,
 * selects again the entry whose id matches the current selection, and refreshes the views. Type 1
 * closes the activity, and any other type starts a new list fetch with a type 0 callback. Every
 * error type dismisses the loading message and shows the server message.
 */
package app.baby.callback

import app.callback.device.TextCallback
import app.callback11.DeviceManager
import app.device.DeviceJsonParser
import app.json.SafeJsonObject
import app.util.ToastLogUploader
import com.fenrofen.sdk.bean.BabyInfo
import com.dormelin.weeye.view.activity.baby.BabyInfoActivity
import org.json.JSONException

class BabyInfoCallback(act: BabyInfoActivity?, type: Int) : TextCallback {
    val type: Int
    val activity: BabyInfoActivity?

    init {
        activity = act
        this.type = type
    }

    override fun onError(code: Int, message: String) {
        when (type) {
            0 -> {
                activity!!.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, message)
            }
            1 -> {
                activity!!.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, message)
            }
            else -> {
                activity!!.dismissLoading()
                ToastLogUploader.getInstance().sendToastMessage(0, message)
            }
        }
    }

    override fun onSuccess(result: String) {
        when (type) {
            0 -> {
                activity!!.dismissLoading()
                try {
                    val json = SafeJsonObject(result, 0)
                    val babyInfoList =
                        DeviceJsonParser.parseBabyInfoList(json.optSafeJSONObject("result").optSafeJSONArray("babies"))
                    // Keep the entry that matches the currently selected baby, if any
                    var selected: BabyInfo? = null
                    val iterator = babyInfoList.iterator()
                    while (iterator.hasNext()) {
                        val info: BabyInfo = iterator.next()
                        // With no current selection the compared id is null, so only an entry with
                        // a null id would match.
                        if (info.id == if (activity.selectedBaby != null) activity.selectedBaby.getId() else null) {
                            selected = info
                            break
                        }
                    }
                    // The selection is replaced by the newly parsed object, or set to null when no
                    // entry matches.
                    activity.selectedBaby = selected
                    activity.updateBabyViews()
                    return
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            1 -> {
                activity!!.dismissLoading()
                activity.finish()
            }
            else -> {
                // A finishing activity gets no new loading message or fetch.
                if (!activity!!.isFinishing) {
                    activity.showLoading(true)
                    // The new callback uses type 0, so a success here leads to a list reload and a
                    // selection refresh.
                    DeviceManager.getInstance().getBabyInfoList(BabyInfoCallback(activity, 0))
                }
            }
        }
    }
}
