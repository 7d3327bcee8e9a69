/*
 * Handles two kinds of results for AiAnalyzeCustomActivity. Branch 0 takes a
 * BaseData<CustomAiInfo> that sets up the page, and any other branch takes a BaseData<Int> holding
 * the index of a deleted entry. Both paths dismiss loading first, then rebuild customAiList and
 * notify customAiAdapter. Where there is room, the shared addBean is kept as the list's trailing
 * entry.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.CustomAiInfo
import app.util.CommonUtils

class AiCustomListHandler(
    val activity: AiAnalyzeCustomActivity,
    val branch: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when(branch) {
            0 -> {
                // A null value makes this cast to a non-null type throw.
                val it = value as BaseData<CustomAiInfo>
                activity.dismissLoading()
                // Success shows OoooOoO and OoooOo0 and hides OoooOOo. The online-failure path
                // below swaps them the other way.
                if (it.isSuccess) {
                    (activity.binding.OoooOoO as RelativeLayout).visibility = View.VISIBLE
                    (activity.binding.OoooOo0 as NestedScrollView).visibility = View.VISIBLE
                    (activity.binding.OoooOOo as View).visibility = View.GONE
                    // When the service must be bought, the list holds only addBean and edit mode
                    // is off.
                    if (it.data.isNeedBuyService) {
                        (activity.binding.OooooOo as TextView).text = activity.getString(R.string.ai_analysis_service_buy_tip)
                        (activity.binding.OooooOO as TextView).text = activity.getString(R.string.cloud_service_go_buy)
                        activity.customAiList.clear()
                        activity.customAiList.add(activity.addBean)
                        activity.customAiAdapter.editMode = false
                        activity.customAiAdapter.notifyDataSetChanged()
                    } else {
                        (activity.binding.OooooOo as TextView).text = activity.getString(R.string.ai_analysis_service_already_buy)
                        (activity.binding.OooooOO as TextView).text = activity.getString(R.string.cloud_service_go_view)
                        activity.customAiList.clear()
                        activity.customAiList.addAll(it.data.customAiList)
                        // Fewer than three saved entries gets addBean appended. For example, 2
                        // entries give a 3-item list ending in addBean, while 3 entries give no
                        // add entry.
                        if (it.data.customAiList.size < 3) {
                            activity.customAiList.add(activity.addBean)
                        }
                        activity.customAiAdapter.editMode = true
                        activity.customAiAdapter.notifyDataSetChanged()
                    }
                } else {
                    // Offline failure keeps the current views but shows a list holding only
                    // addBean. Online failure only toggles visibility and leaves the list
                    // untouched.
                    if (!CommonUtils.isNetworkConnected(activity)) {
                        activity.showToast(activity.getString(R.string.toast_network_error))
                        activity.customAiList.clear()
                        activity.customAiList.add(activity.addBean)
                        activity.customAiAdapter.editMode = false
                        activity.customAiAdapter.notifyDataSetChanged()
                    } else {
                        (activity.binding.OoooOoO as RelativeLayout).visibility = View.GONE
                        (activity.binding.OoooOo0 as NestedScrollView).visibility = View.GONE
                        (activity.binding.OoooOOo as View).visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                val it = value as BaseData<Int>
                activity.dismissLoading()
                if (it.isSuccess) {
                    // it.data is used as the list index. An index outside the list throws
                    // IndexOutOfBoundsException.
                    activity.customAiList.removeAt(it.data)
                    // After removal, lastIndex is the new size, so lastIndex - 1 addresses the
                    // last element. For example, with a max of 3, deleting index 1 from [a,b,c]
                    // leaves [a,c], and addBean is then appended.
                    val lastIndex = activity.customAiList.size
                    // re-append the "add" entry when below the limit and it is not already last
                    if (lastIndex < activity.viewModel().maxCustomAiCount) {
                        // Every element, addBean included, is cast to CustomAiBean so their ids
                        // can be compared.
                        if ((activity.customAiList[lastIndex - 1] as CustomAiInfo.CustomAiBean).id != activity.addBeanId) {
                            activity.customAiList.add(activity.addBean)
                        }
                    }
                    activity.customAiAdapter.notifyDataSetChanged()
                    // The success toast shows after the list is refreshed. Failure leaves the list
                    // unchanged.
                    activity.showToast(activity.getString(R.string.toast_delete_success))
                } else {
                    activity.showToast(activity.getString(R.string.toast_delete_failure))
                }
            }
        }
    }
}
