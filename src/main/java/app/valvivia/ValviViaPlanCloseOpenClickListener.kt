/*
 * Handles the save and select-all buttons of the feeding plan close/open screen, chosen by kind.
 * Kind 0 rewrites the enable flag of all 7 day plans and pushes the compressed plans to the
 * device. Any other kind either checks all 7 days or clears them.
 */
package app.valvivia

import android.view.View
import app.device.JsonListParser
import app.dispatch7.CallbackDispatcher
import app.callback11.DeviceManager
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanCloseOpenActivity

class ValviViaPlanCloseOpenClickListener(
    val activity: ValviViaPlanCloseOpenActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> { // save
                // Selected days get 1 when msgEnable is non-zero and 0 when it is zero, and
                // unselected days get the opposite. With msgEnable 1 and only day 0 selected, day
                // 0 becomes 1 and days 1 to 6 become 0.
                for (i in 0 until 7) {
                    val item = activity.feedPlans?.get(i)
                    item?.apply {
                        val isSelected = activity.adapter?.copyItems()?.get(i) == true
                        enable = if (isSelected) {
                            if (activity.msgEnable == 0) 0 else 1
                        } else {
                            if (activity.msgEnable != 0) 0 else 1
                        }
                    }
                }
                val feedPlans = activity.feedPlans
                // A finishing activity sends nothing; otherwise the loading indicator is shown and
                // CallbackDispatcher kind 14 is passed as the request's callback.
                if (!activity.isFinishing) {
                    activity.showLoading(true)
                    DeviceManager.getInstance().setNewFeedPlan(
                        JsonListParser.compressFeedPlans(feedPlans),
                        CallbackDispatcher(activity, 14)
                    )
                }
            }

            else -> { // toggle select all
                val flag = ValviViaPlanCloseOpenActivity.valviViaFlag
                // A partial selection becomes full, and only a full selection is cleared.
                if (activity.isAllChecked()) {
                    activity.adapter?.setPlanLists(MutableList(7) {
                        false
                    })
                } else {
                    activity.adapter?.setPlanLists(MutableList(7) {
                        true
                    })
                }
                activity.refreshDayState()
            }
        }
    }
}
