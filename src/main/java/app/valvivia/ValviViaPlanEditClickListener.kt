/*
 * Handles the delete, time-pick, option-list and save buttons of the feeding plan edit screen,
 * chosen by kind. Delete and save both change the activity's planList in place and return the
 * whole list as the result under petNewFeedPlanList before finishing. A plan is found by matching
 * time, count and msg_enable against editPlan, so when several plans are identical only the first
 * one is affected. The option dialog is built on the first tap and reused after that.
 */
package app.valvivia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.BottomDialog
import app.callback11.ChooseOneListener as ItemClickDispatcher
import app.picker.TimePickListener
import app.util.CommonUtils3 as ClickUtils
import app.util.CommonUtils
import app.util.DialogUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanEditActivity

class ValviViaPlanEditClickListener(
    val activity: ValviViaPlanEditActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> { // delete
                val flag = ValviViaPlanEditActivity.valviViaFlag
                // The delete runs only when isFastClick returns false.
                if (!ClickUtils.isFastClick()) {
                    // first plan equal to the edited one, -1 if none
                    val deleteIndex: Int? = activity.planList?.list?.indexOfFirst { plan ->
                        plan.time == activity.editPlan.time &&
                            plan.count == activity.editPlan.count &&
                            plan.msg_enable == activity.editPlan.msg_enable
                    }
                    // When nothing matches, indexOfFirst gives -1 and the list is returned
                    // unchanged; a null list gives a null index and skips the removal.
                    deleteIndex?.apply {
                        if (this >= 0) {
                            activity.planList?.list?.removeAt(this)
                        }
                    }
                    val list = activity.planList
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("petNewFeedPlanList", list)
                    intent.putExtras(bundle)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
            1 -> { // time select
                val time = activity.time
                // The picker starts at the current time, or at 00:00 when none is set, parsed with
                // the HH:mm pattern; the chosen time is delivered to TimePickListener kind 19.
                DialogUtils.showBottomDialog(
                    activity,
                    0,
                    1,
                    CommonUtils.parseTimeMillis(time ?: "00:00", "HH:mm"),
                    TimePickListener(activity, 19)
                )
            }
            2 -> { // more select
                val flag = ValviViaPlanEditActivity.valviViaFlag
                if (!ClickUtils.isFastClick()) {
                    // The first tap inflates the list layout, wraps it in a BottomDialog and wires
                    // up an adapter whose item clicks go to ItemClickDispatcher kind 20. Later
                    // taps only sync the adapter's selectedItem with checkLiveData and redraw it.
                    if (activity.dialog == null) {
                        val bottomView = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false)
                        activity.dialog = BottomDialog(activity, bottomView, true)
                        val adapter = ItemSelectSecondAdapter(activity, activity.checkLiveData).apply {
                            selectedBackgroundRes = R.drawable.bg_btn_pet_orange_33_radius10
                            selectedTextColorRes = R.color.btm_txt_checked
                        }
                        adapter.setNewData(activity.options.value)
                        adapter.onItemClickListener = ItemClickDispatcher(20, activity, adapter)
                        activity.adapter = adapter
                        val listView = bottomView.findViewById<RecyclerView>(R.id.rv_list)
                        listView.adapter = activity.adapter
                        listView.layoutManager = LinearLayoutManager(activity)
                    } else {
                        activity.adapter?.apply {
                            this.selectedItem = activity.checkLiveData
                            notifyDataSetChanged()
                        }
                    }
                    activity.dialog?.show()
                }
            }
            else -> { // save
                val flag = ValviViaPlanEditActivity.valviViaFlag
                if (!ClickUtils.isFastClick()) {

                    // Mode 0 adds editPlan as a new entry after copying the screen's time, count
                    // and msgEnable into it. Any other mode replaces an existing entry.
                    if (activity.mode == 0) {
                        activity.editPlan.apply {
                            time = activity.time
                            count = activity.count
                            msg_enable = activity.msgEnable
                        }
                        activity.planList?.list?.add(activity.editPlan)
                    } else {
                        // first plan equal to the edited one before it is updated, -1 if none
                        val modifyIndex: Int? = activity.planList?.list?.indexOfFirst { plan ->
                            plan.time == activity.editPlan.time &&
                                plan.count == activity.editPlan.count &&
                                plan.msg_enable == activity.editPlan.msg_enable
                        }
                        activity.editPlan.apply {
                            time = activity.time
                            count = activity.count
                            msg_enable = activity.msgEnable
                        }
                        // If no entry held the old values, the list is left as it is and only
                        // editPlan itself changes.
                        modifyIndex?.apply {
                            if (this >= 0) {
                                activity.planList?.list?.set(this, activity.editPlan)
                            }
                        }
                    }
                    val list = activity.planList
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("petNewFeedPlanList", list)
                    intent.putExtras(bundle)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }
}
