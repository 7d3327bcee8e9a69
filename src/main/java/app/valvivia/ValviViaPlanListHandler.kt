/*
 * Handles dialog choices, activity results and weekday index clicks for the feed-plan list screen,
 * and type picks the choice branch. Types 0 and 4 open ValviViaPlanCloseOpenActivity with petType
 * 1 or 0, and any result from it makes the activity reload its plans. Type 3 sets enable to 0, and
 * every other type sets it to 1, on the list at selectedRepeat; then all lists are compressed and
 * uploaded. Index clicks move selectedRepeat and rebuild the labels, items and enable state from
 * the shared feedPlanLists.
 */
package app.valvivia

import app.result.ActivityResultListener
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.ActivityResult
import app.callback11.DeviceManager
import app.cloud.callback.MultiCallbackHandler
import app.device.JsonListParser
import app.ui.adapter.OnIndexClickListener
import app.util.ChoiceDialogListener
import com.fenrofen.sdk.bean.PetNewFeedPlanInfo
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanCloseOpenActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanListActivity
import com.tencent.mm.opensdk.channel.OooO00o_2

// type selects which dialog choice this instance handles
class ValviViaPlanListHandler(
    val activity: ValviViaPlanListActivity,
    val type: Int
) : ChoiceDialogListener, ActivityResultListener, OnIndexClickListener {

    override fun onActivityResult(value: Any) {
        val result = value as ActivityResult
        // The result code is not checked, so a cancelled child screen also triggers a reload.
        activity.reloadPlans()
    }

    override fun onChoice(di: DialogInterface, vararg ss: String) {
        when (type) {
            0 -> {
                val intent = Intent(activity, ValviViaPlanCloseOpenActivity::class.java)
                // The bundle comes from OooO00o_2.OooO0oO with 1 and "petType"; the repeat index
                // is added to it before launch.
                val bundle = OooO00o_2.OooO0oO(1, "petType")
                bundle.putInt("petRepeat", activity.selectedRepeat)
                intent.putExtras(bundle)
                activity.closeOpenLauncher.launch(intent)
                di.dismiss()
            }
            3 -> {
                val list = activity.feedPlanLists?.get(activity.selectedRepeat)
                // A missing list at selectedRepeat skips the change, but the unchanged lists are
                // still uploaded.
                list?.enable = 0
                di.dismiss()
                val petNewFeedPlanLists = activity.feedPlanLists
                // The enable flag is already changed in memory before this check, so a finishing
                // activity keeps the local change without sending it.
                if (!activity.isFinishing) {
                    activity.showLoading(true)
                    DeviceManager.getInstance().setNewFeedPlan(
                        JsonListParser.compressFeedPlans(petNewFeedPlanLists),
                        MultiCallbackHandler(activity, 10)
                    )
                }
            }
            4 -> {
                val intent = Intent(activity, ValviViaPlanCloseOpenActivity::class.java)
                // Same as type 0 except the value passed with "petType" is 0.
                val bundle = OooO00o_2.OooO0oO(0, "petType")
                bundle.putInt("petRepeat", activity.selectedRepeat)
                intent.putExtras(bundle)
                activity.closeOpenLauncher.launch(intent)
                di.dismiss()
            }
            else -> {
                val list = activity.feedPlanLists?.get(activity.selectedRepeat)
                // Any type other than 0, 3 and 4 lands here and enables the selected list.
                list?.enable = 1
                di.dismiss()
                val petNewFeedPlanLists = activity.feedPlanLists
                if (!activity.isFinishing) {
                    activity.showLoading(true)
                    DeviceManager.getInstance().setNewFeedPlan(
                        JsonListParser.compressFeedPlans(petNewFeedPlanLists),
                        MultiCallbackHandler(activity, 10)
                    )
                }
            }
        }
    }

    override fun onIndexClick(index: Int) {
        // The selected index must be set before the lookups below, since all of them read
        // selectedRepeat.
        activity.selectedRepeat = index
        activity.weekAdapter?.let {
            it.selectedIndex = index
            it.notifyDataSetChanged()
        }
        // The labels use the list whose repeat value equals the index, while the items and enable
        // state below use the list at that position.
        val list = activity.feedPlanLists?.firstOrNull { it.repeat == activity.selectedRepeat }?.list
        var sum = 0
        if (list != null) {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                // Sums count over every entry: entries with counts 2 and 3 give sum 5, and the
                // size label shows 2.
                sum += (iterator.next() as PetNewFeedPlanInfo).count
            }
        }
        val binding = activity.binding
        (binding.child7 as TextView).text = activity.repeatNames.value[activity.selectedRepeat]
        (binding.child4 as TextView).text = (list?.size ?: 0).toString()
        (binding.child8 as TextView).text = sum.toString()
        activity.adapter?.let {
            // The item list is rebuilt for the newly selected list, with no blank entry appended
            // here.
            val items = activity.buildItems(activity.feedPlanLists?.get(activity.selectedRepeat)?.list)
            it.items = items
            it.notifyDataSetChanged()
        }
        // A missing list or null enable counts as 1 when updating the enable state.
        val enable = activity.feedPlanLists?.get(activity.selectedRepeat)?.enable ?: 1
        activity.updateEnable(enable)
    }
}
