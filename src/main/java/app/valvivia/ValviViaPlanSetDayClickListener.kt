/*
 * Handles the buttons of the screen that copies one feeding plan template onto chosen days. Kind 0
 * copies the template's enable flag and plan list onto each selected day's plan, sets repeat to
 * that day's index and then sends all plans to the device. Any other kind checks all 7 days or
 * clears them.
 */
package app.valvivia

import android.view.View
import app.dispatch6.ChimeRingCallback
import app.device.JsonListParser
import app.callback11.DeviceManager
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanSetDayActivity

class ValviViaPlanSetDayClickListener(
    val activity: ValviViaPlanSetDayActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> { // save
                for (i in 0 until 7) {
                    val checkList = activity.dayAdapter?.copyItems()
                    val isSelected = checkList?.get(i) == true
                    // Unselected days keep their plans. With days 1 and 3 selected, plans 1 and 3
                    // get the template's enable and list, with repeat set to 1 and 3. A null
                    // template changes nothing.
                    if (isSelected) {
                        activity.feedPlans?.get(i)?.apply {
                            activity.template?.let { template ->
                                enable = template.enable
                                repeat = i
                                list = template.list
                            }
                        }
                    }
                }
                val feedPlans = activity.feedPlans
                // A finishing activity sends nothing; otherwise ChimeRingCallback kind 21 is
                // passed as the request's callback.
                if (!activity.isFinishing) {
                    activity.showLoading(true)
                    DeviceManager.getInstance().setNewFeedPlan(
                        JsonListParser.compressFeedPlans(feedPlans),
                        ChimeRingCallback(activity, 21)
                    )
                }
            }

            else -> { // toggle select all
                val flag = ValviViaPlanSetDayActivity.valviViaFlag
                // A partial selection becomes full, and only a full selection is cleared.
                if (activity.isAllChecked()) {
                    activity.dayAdapter?.setPlanLists(MutableList(7) {
                        false
                    })
                } else {
                    activity.dayAdapter?.setPlanLists(MutableList(7) {
                        true
                    })
                }
                activity.refreshDayState()
            }
        }
    }
}
