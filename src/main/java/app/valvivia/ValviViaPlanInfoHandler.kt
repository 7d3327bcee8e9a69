/*
 * Handles activity results and dialog choices for the feed-plan detail screen, and type picks the
 * branch that runs. A type 0 result swaps in the returned plan list and refreshes the screen;
 * other result types close the activity. A type 2 choice opens ValviViaPlanSetDayActivity through
 * setDayLauncher, whose result can come back to a type 0 instance. Other choices copy the working
 * plan into feedPlanLists at selectedRepeat and upload every list to the device.
 */
package app.valvivia

import app.result.ActivityResultListener
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import app.callback11.DeviceManager
import app.zaldavo.CallbackRouter
import app.device.JsonListParser
import app.util.ChoiceDialogListener
import com.fenrofen.sdk.bean.PetNewFeedPlanInfo
import com.fenrofen.sdk.bean.PetNewFeedPlanList
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanInfoActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanSetDayActivity

// type selects which dialog choice or activity result this instance handles
class ValviViaPlanInfoHandler(
    val activity: ValviViaPlanInfoActivity,
    val type: Int
) : ActivityResultListener, ChoiceDialogListener {

    override fun onActivityResult(value: Any) {
        val result = value as ActivityResult
        when (type) {
            0 -> {
                // A result code of 0 is the cancelled result, so a cancelled child screen leaves
                // the working plan untouched.
                if (result.resultCode != 0) {
                    val data = result.data
                    val list = data?.extras?.getSerializable("petNewFeedPlanList") as PetNewFeedPlanList?
                    if (list != null) {
                        activity.feedPlanList = list
                        activity.updateViews()
                        val plan = activity.feedPlanList
                        val items = activity.buildItems(plan?.list)
                        // One blank PetNewFeedPlanInfo goes after the built items, so a plan with
                        // 3 entries gives the adapter 4 items.
                        items?.add(PetNewFeedPlanInfo())
                        activity.adapter?.let {
                            it.items = items
                            it.notifyDataSetChanged()
                        }
                    }
                }
                // This runs on cancel too, so the subtitle always matches the current working
                // plan.
                val subtitleView = activity.binding.subtitleView
                val selectedList = activity.feedPlanLists?.get(activity.selectedRepeat)
                // Uses equals on the two plan lists: when the stored list at selectedRepeat equals
                // the working copy the subtitle is hidden (8), otherwise it is shown (0).
                subtitleView.visibility = if (selectedList == activity.feedPlanList) 8 else 0
            }
            else -> {
                if (result.resultCode != 0) {
                    activity.finish()
                }
            }
        }
    }

    override fun onChoice(di: DialogInterface, vararg ss: String) {
        when (type) {
            2 -> {
                val intent = Intent(activity, ValviViaPlanSetDayActivity::class.java)
                val bundle = Bundle().apply {
                    putInt("petRepeat", activity.selectedRepeat)
                    putSerializable("petNewFeedPlanList", activity.feedPlanList)
                }
                intent.putExtras(bundle)
                activity.setDayLauncher.launch(intent)
            }
            else -> {
                // Only the stored list at selectedRepeat takes the working plan's enable flag and
                // entries; if either is null, the stored lists are sent unchanged.
                activity.feedPlanLists?.get(activity.selectedRepeat)?.let {
                    val list = activity.feedPlanList
                    if (list != null) {
                        it.enable = list.enable
                        it.repeat = it.repeat
                        it.list = list.list
                    }
                }
                di.dismiss()
                val petNewFeedPlanLists = activity.feedPlanLists
                // The dialog is already closed and the stored list already changed at this point;
                // a finishing activity skips only the loading indicator and the upload.
                if (!activity.isFinishing) {
                    activity.showLoading(true)
                    DeviceManager.getInstance().setNewFeedPlan(
                        JsonListParser.compressFeedPlans(petNewFeedPlanLists),
                        CallbackRouter(activity, 21)
                    )
                }
            }
        }
    }
}
