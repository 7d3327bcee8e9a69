/*
 * Renders the rows of a timer list. Each item is a BrideRelItem whose data, when present, is a
 * BrideRel, and convert turns its act list, active week days and active flag into a time line, a
 * description line and a switch state. The edit mode flag is changed only through setEditMode; it
 * shows or hides each row's checkbox and redraws the whole list when it flips.
 * onCreateDefViewHolder fixes each row's width once, when the holder is made.
 */
package com.fenrofen.device.jingle.adapter

import android.view.View
import android.view.ViewGroup
import app.text2.MiscUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.base.view.recyclerview.BaseViewHolder
import com.fenrofen.device.receptacle.entity.BrideRel
import briderel.BrideRelItem
import editmode.EditableAdapter

/**
 * 排插定时列表适配器
 */
class BrideRelAdapter(list: ArrayList<*>? = null) :
    BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_receptacle_timer, list), EditableAdapter {

    // 是否为编辑状态
    private var editMode = false

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Any item that is not a BrideRelItem throws ClassCastException here, so the list must
        // hold only those.
        val bean = item as BrideRelItem

        val acts = (bean.data as BrideRel?)?.act
        // No data or no act list leaves the time text null. An empty list shows "----" and one act
        // shows its own time. Two or more acts pass only the first two times, with " - ", to
        // MiscUtils.concat3, so any later acts never appear.
        val listTimer: String? = if (acts != null) {
            when (acts.size) {
                0 -> "----"
                1 -> acts[0].time
                else -> MiscUtils.concat3(acts[0].time, " - ", acts[1].time)
            }
        } else null
        helper.setText(R.id.tv_time, listTimer)
        val context = helper.itemView.context
        val des = (bean.data as BrideRel?)?.let {
            buildString {
                append(
                    it.activeDayInWeek?.let { weekDays ->
                        if (weekDays.isEmpty()) {
                            // An empty day list gets the same one-time text as a missing list,
                            // which falls to the ?: at the end of this expression.
                            context.getString(R.string.timer_once)
                        } else {
                            buildString {
                                val lastDay = weekDays.lastIndex

                                // 按值取星期名称
                                for (index in 0..lastDay) {
                                    // Each day value is looked up as a string resource by the name
                                    // MiscUtils.concatIntToString builds from it; getIdentifier
                                    // returns 0 when no such name exists.
                                    val resId = context.resources.getIdentifier(
                                        MiscUtils.concatIntToString(
                                            weekDays[index],
                                            "device_week_"
                                        ), "string",
                                        context.packageName
                                    )

                                    if (resId != 0) {
                                        append(context.getString(resId))
                                    } else {
                                        append(index.toString())
                                    }

                                    // Day names are joined by single spaces with none after the
                                    // last, so two found days give "name1 name2".
                                    if (index != weekDays.lastIndex)
                                        append(" ")
                                }
                            }
                        }
                    } ?: context.getString(R.string.timer_once))
                append(" ")

                // An empty acts list shows as off. Type 0 means on, any other type means off.
                if (it.act.isNotEmpty() && it.act[0].type == 0) {
                    append(context.getString(R.string.receptacle_timer_on))
                } else {
                    append(context.getString(R.string.receptacle_timer_off))
                }
            }
        }
        helper.setText(
            R.id.tv_des,
            des
        )
        helper.setChecked(
            R.id.switch_button,
            (bean.data as BrideRel?)?.isActive ?: false
        )
        // Outside edit mode the checkbox is hidden and its checked state is left as the recycled
        // view had it.
        helper.setVisible(R.id.ll_checkbox, editMode)
        if (editMode) {
            helper.setChecked(R.id.checkbox, bean.isSelected)
        }
    }

    /**
     * 设置item 布局
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val context = parent.context
        val dimension = context.resources.getDimensionPixelSize(R.dimen.new_list_page_margin)
        val displayMetrics = context.resources.displayMetrics
        // Row width is the screen width less the page margin on both sides. For example, a 1080 px
        // screen with a 48 px margin gives 984 px.
        val layoutWidth = displayMetrics.widthPixels - dimension * 2
        viewHolder.getView<View>(R.id.layout).layoutParams.width = layoutWidth
        viewHolder.getView<View>(R.id.layout).requestLayout()
        viewHolder.setNestView(R.id.ll_checkbox)
        return viewHolder
    }

    override fun isEditMode(): Boolean {
        return this.editMode
    }

    override fun setEditMode(mode: Boolean) {
        // Only a real change redraws, because notifyDataSetChanged rebinds every row to show or
        // hide its checkbox.
        if (mode != this.editMode) {
            this.editMode = mode
            notifyDataSetChanged()
        }
    }
}
