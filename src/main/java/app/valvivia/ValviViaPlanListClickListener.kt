/*
 * Handles three controls of the weekly feeding plan list, each keyed to activity.selectedIndex,
 * the day currently shown. Kind 0 opens the plan info screen for that day through the activity's
 * launcher. Kinds 1 and 2 show a confirmation dialog for closing or opening the day. The dialog's
 * two choices are routed to ValviViaPlanListHandler with a different kind for each.
 */
package app.valvivia

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.util.CommonUtils3 as ClickUtils
import app.valvivia.ValviViaPlanListHandler as OnLeftItemClickListener
import app.util.DialogUtils
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanInfoActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanListActivity
import java.util.Locale

class ValviViaPlanListClickListener(
    val activity: ValviViaPlanListActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> { // open plan info of the selected day
                val flag = ValviViaPlanListActivity.valviViaFlag
                val intent = Intent(activity, ValviViaPlanInfoActivity::class.java)
                val bundle = Bundle()
                // petRepeat carries the day index and petNewFeedPlanList carries that day's plan;
                // if feedPlans is null, null is passed.
                bundle.putInt("petRepeat", activity.selectedIndex)
                bundle.putSerializable("petNewFeedPlanList", activity.feedPlans?.get(activity.selectedIndex))
                intent.putExtras(bundle)
                activity.launcher.launch(intent)
            }
            1 -> { // day close
                val flag = ValviViaPlanListActivity.valviViaFlag
                if (!ClickUtils.isFastClick()) {
                    // The day name taken from dayNames at selectedIndex fills both messages. The
                    // day-only choice is paired with handler kind 3, and the close-more choice
                    // with kind 4.
                    DialogUtils.showValviViaTipDialog(
                        activity,
                        activity.getString(R.string.privacy_policy_kind_tips),
                        String.format(Locale.CHINA, activity.getString(R.string.com_new_feed_plan_close_tip), activity.dayNames.value[activity.selectedIndex]),
                        String.format(Locale.CHINA, activity.getString(R.string.com_new_feed_plan_only_day_close), activity.dayNames.value[activity.selectedIndex]),
                        OnLeftItemClickListener(activity, 3),
                        activity.getString(R.string.com_close_more),
                        OnLeftItemClickListener(activity, 4),
                        true
                    )
                }
            }
            else -> { // day open
                val flag = ValviViaPlanListActivity.valviViaFlag
                if (!ClickUtils.isFastClick()) {
                    // Mirrors the close dialog using the open strings, pairing the day-only choice
                    // with handler kind 5 and the open-more choice with kind 0.
                    DialogUtils.showValviViaTipDialog(
                        activity,
                        activity.getString(R.string.privacy_policy_kind_tips),
                        String.format(Locale.CHINA, activity.getString(R.string.com_new_feed_plan_open_tip), activity.dayNames.value[activity.selectedIndex]),
                        String.format(Locale.CHINA, activity.getString(R.string.com_new_feed_plan_only_day_open), activity.dayNames.value[activity.selectedIndex]),
                        OnLeftItemClickListener(activity, 5),
                        activity.getString(R.string.com_open_more),
                        OnLeftItemClickListener(activity, 0),
                        true
                    )
                }
            }
        }
    }
}
