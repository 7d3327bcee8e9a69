/*
 * Draws a seven-column week strip of feeding plans, one item per PetNewFeedPlanList. selectedIndex
 * picks the enlarged item: its box is 51/42 of the normal width, its texts scale by the same
 * 1.2142857, and its outline turns bold when its plan is disabled. The field is read only at bind
 * time, so a change shows only after the rows are rebound.
 */
package com.dormelin.weeye.view.adapter

import android.view.View
import android.widget.TextView
import app.ui.adapter.BaseListAdapter
import app.ui.adapter.SparseViewHolder
import app.util.DisplayUtils
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.PetNewFeedPlanList

class ValviViaPlanWeekAdapter(
    data: ArrayList<PetNewFeedPlanList>?
) : BaseListAdapter(R.layout.item_pet_feed_plan_week, data) {

    var selectedIndex = 0

    private val weekDays by lazy {
        context.resources.getStringArray(R.array.weekdays_short_Monday_en_us)
    }

    override fun bindItem(holder: SparseViewHolder?, item: Any?, position: Int) {
        val model = item as PetNewFeedPlanList?

        val displayWidth: Int = DisplayUtils.getDisplayWidth(context)
        val lrMarginPx = DisplayUtils.dpToPxInt(15, context)
        val itemSpacePx = DisplayUtils.dpToPxInt(7, context)

        // seven items in a row, the selected one being 51/42 of the others' width (6 + 51/42)
        val itemWidth = (displayWidth - itemSpacePx * 6f - lrMarginPx * 2f) / 7.214286f

        holder?.getView<View>(R.id.layout)?.let { l ->
            val bg = if (model != null && model.enable == 0) {
                if (selectedIndex == position) {
                    R.drawable.bg_pet_gray_line_bold_radius10
                } else {
                    R.drawable.bg_pet_gray_line_radius10
                }
            } else R.drawable.bg_btn_pet_radius10
            l.setBackgroundResource(bg)
            val layoutParams = l.layoutParams
            if (selectedIndex == position) {
                // Both sizes keep a 3:4 shape; continuing the example, the selected item is 145 ×
                // 193 px and the others 119 × 158 px.
                layoutParams.width = (itemWidth * 51f / 42f).toInt()
                layoutParams.height = (68f * layoutParams.width / 51f).toInt()
            } else {
                layoutParams.width = itemWidth.toInt()
                layoutParams.height = (56f * layoutParams.width / 42f).toInt()
            }
        }

        holder?.getView<TextView>(R.id.tv_title)?.let {
            // repeat is used as an index into the short weekday names, so it must fall within that
            // array, and a null model throws here.
            it.text = weekDays[model!!.repeat]
            if (selectedIndex == position) {
                it.scaleX = 1.2142857f
                it.scaleY = 1.2142857f
            } else {
                it.scaleX = 1f
                it.scaleY = 1f
            }
        }
        holder?.getView<TextView>(R.id.tv_count)?.let {
            val size = model?.list?.let { list ->
                var count = 0
                list.forEach { list2 ->
                    count += list2.count
                }
                count
            } ?: 0
            it.text = "x$size"
            if (selectedIndex == position) {
                it.scaleX = 1.2142857f
                it.scaleY = 1.2142857f
            } else {
                it.scaleX = 1f
                it.scaleY = 1f
            }
        }

    }
}
