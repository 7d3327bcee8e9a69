/*
 * Lists the seven weekdays of a feeding plan, each row showing the day name, a summary of that
 * day's plan and a selected or unselected mark. The Boolean items are the selection flags, and
 * planLists is read in parallel at the same position. A non-null planLists therefore needs one
 * entry per row, in the same order as the weekday names.
 */
package com.dormelin.weeye.view.adapter

import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.BaseListAdapter
import app.ui.adapter.SparseViewHolder
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.PetNewFeedPlanList
import java.util.Locale

class ValviViaPlanDayAdapter(
    data: ArrayList<Boolean>?,
    val planLists: ArrayList<PetNewFeedPlanList>?
) : BaseListAdapter(R.layout.item_pet_feed_plan_day, data) {

    private val weekDays by lazy {
        context.resources.getStringArray(R.array.weekdays_long_Monday_en_us)
    }

    override fun bindItem(holder: SparseViewHolder?, item: Any?, position: Int) {
        val isSelected = item as Boolean?

        // 设置星期
        holder?.getView<TextView>(R.id.tv_day)?.text = weekDays[position]

        // 设置描述
        if (planLists?.get(position)?.enable == 0) {
            holder?.getView<TextView>(R.id.tv_info)?.text =
                context.getString(R.string.com_closed)
        } else {
            // servingCount is the number of plan entries and feedCount the sum of their counts;
            // for example, entries with counts 2 and 3 give 2 and 5.
            val servingCount = planLists?.get(position)?.list?.size ?: 0
            val feedCount = planLists?.get(position)?.list?.let {
                var count = 0
                it.forEach { info ->
                    count += info.count
                }
                count
            } ?: 0
            holder?.getView<TextView>(R.id.tv_info)?.let {
                it.text = String.format(
                    Locale.CHINA,
                    context.getString(R.string.com_feed_count) + "：" + context.getString(R.string.com_servings) + " ｜ " + context.getString(R.string.com_pet_feed_times2) + "：" + context.getString(R.string.com_servings),
                    servingCount, feedCount
                )
            }
        }

        // 设置选中的状态
        holder?.getView<ImageView>(R.id.iv_select)?.let {
            it.setImageResource(if (isSelected == true) R.drawable.ic_pet_selected2 else R.drawable.ic_pet_unselected2)
        }
    }

    /**
     * Replaces the Boolean selection items, not planLists, and redraws every row.
     */
    fun setPlanLists(list: List<Boolean>?) {
        items = list
        notifyDataSetChanged()
    }
}
